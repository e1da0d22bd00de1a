package helpers;

/** A field that SplashActivity and MainActivity create and never use. */
public final class LifecycleHelper {
}
