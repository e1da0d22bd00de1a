package base;

/** The signature screen's name for the signing screens' back-press callback (J0.StateObserver). */
public final class BackPressedCallback extends J0.StateObserver {
    public BackPressedCallback(int kind, Object target, boolean enabled) {
        super(kind, target, enabled);
    }
}
