package dialogs;

/** The biometrics helper that HomeFragment creates when biometrics are turned on; the code only checks that it is set. */
public final class DialogHelper {
}
