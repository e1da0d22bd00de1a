package base;

/** The signature screen's name for the signing screens' back-press callback (app.signing.ui.SigningBackPressedCallback). */
public final class BackPressedCallback extends app.signing.ui.SigningBackPressedCallback {
    public BackPressedCallback(int kind, Object target, boolean enabled) {
        super(kind, target, enabled);
    }
}
