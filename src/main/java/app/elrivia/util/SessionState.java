/*
 * Static holders shared by every caller for the life of the process: two LiveData result channels
 * and four string fields. Only signature and signer have accessors; token and tag are read and
 * written directly, and errorResult has no getter.
 */
package app.elrivia.util;

import androidx.lifecycle.MutableLiveData;

public abstract class SessionState {
    public static final MutableLiveData pendingResult = new MutableLiveData();
    public static final MutableLiveData errorResult = new MutableLiveData();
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

    public static MutableLiveData getPendingResult() {
        return pendingResult;
    }
}
