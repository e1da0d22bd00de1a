/*
 * Answers an authentication challenge. The Base64 challenge is decoded and signed by
 * KeyShareEncrypter, through the biometric path when bio is true or with the PIN otherwise. The
 * resulting string goes in an AuthenticationModel to an AuthenticationAnswer handed to
 * launchInScope.
 */
package app.auth;

import android.util.Base64;

import androidx.lifecycle.MutableLiveData;

import checks.Intrinsics;

import crypto.keys.KeyShareEncrypter;

import md.egov.elrivia.network.models.AuthenticationModel;

public final class AuthenticationViewModel extends ScopedViewModel {
    public final MutableLiveData requestState = new MutableLiveData();
    public final MutableLiveData answerState = new MutableLiveData();
    public final MutableLiveData cancelState = new MutableLiveData();

    /**
     * pin may be null only when bio is true; the PIN path rejects a null pin before it decodes
     * anything.
     */
    public final void authenticate(String pin, String resourceId, String challenge, boolean bio) {
        String response;
        Intrinsics.checkNotNullParameter("challenge", challenge);
        if (bio) {
            byte[] decode = Base64.decode(challenge, Base64.DEFAULT);
            Intrinsics.checkNotNullValue("decode(...)", decode);
            response = KeyShareEncrypter.signWithBio(decode);
        } else {
            Intrinsics.checkNotNull(pin);
            byte[] decode2 = Base64.decode(challenge, Base64.DEFAULT);
            Intrinsics.checkNotNullValue("decode(...)", decode2);
            response = KeyShareEncrypter.signWithPin(decode2, pin);
        }
        launchInScope(new AuthenticationAnswer(resourceId, new AuthenticationModel(response), this, null));
    }
}
