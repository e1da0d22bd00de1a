package U4;

/** A field that WelcomeActivity creates and never uses. */
public final class StartupGuard {
}
