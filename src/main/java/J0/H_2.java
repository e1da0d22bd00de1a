package J0;

/** The files-to-sign screen's name for the signing screens' back-press callback (J0.StateObserver). */
public final class H_2 extends StateObserver {
    public H_2(int kind, Object target, boolean enabled) {
        super(kind, target, enabled);
    }
}
