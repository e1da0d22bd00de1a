package app.signing.ui;

/** IntegrityVerdictDialog's callback: what runs when the user carries on past the verdict. */
public interface IntegrityVerdictCallback {
    void onResult();
}
