package app.elrivia.util;

import androidx.lifecycle.N_2;

/**
 * Process-wide mutable state held in static fields; nothing here synchronises access.
 */
public abstract class SessionState {
    public static final N_2 pendingResult = new N_2();
    public static final N_2 errorResult = new N_2();
    public static String signature;
    public static String signer;
    public static String token;
    public static String tag;

    public static String getSignature() {
        return signature;
    }

    public static void setSignature(String value) {
        signature = value;
    }

    public static String getSigner() {
        return signer;
    }

    public static void setSigner(String value) {
        signer = value;
    }

    public static N_2 getPendingResult() {
        return pendingResult;
    }
}
