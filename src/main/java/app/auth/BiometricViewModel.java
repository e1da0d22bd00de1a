/*
 * Holds the LiveData outputs for an authentication flow, plus a static routine that turns
 * biometric access to a stored key share on or off. Enabling it reads entries through KeyStorage,
 * decrypts the share with a key derived from the PIN, and re-stores it through BioShareKey.
 * Disabling it deletes entries straight from the settings' EncryptedSharedPreferences.
 */
package app.auth;

import androidx.lifecycle.MutableLiveData;

import wrappers.SettingsHolder;

import keystore.BioShareKey;

import app.common.Event;

import kdf.KeyDerivation;

import crypto.keys.CryptedData;

import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Charsets;

import app.elrivia.util.ConfigHolder;
import app.util.KeyStorage;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class BiometricViewModel extends ScopedViewModel {
    public String pin = "";
    public final MutableLiveData pendingRequestsState = new MutableLiveData();
    public final MutableLiveData deviceStatusState = new MutableLiveData();
    public final MutableLiveData authResult = new MutableLiveData();
    public final MutableLiveData challengeState = new MutableLiveData();
    public final MutableLiveData answerState = new MutableLiveData();
    public final MutableLiveData revokeStartState = new MutableLiveData();
    public final MutableLiveData revokeDoneState = new MutableLiveData();

    /**
     * With enable true, decrypts the stored key share using a key derived from pin and re-stores it
     * under the bio_share keys, then sets auth_type. With enable false, removes those entries and
     * auth_type.
     */
    public static void updateBiometricKey(String pin, boolean enable) {
        try {
            EncryptedSharedPreferences encryptedSharedPreferences;
            byte[] cipherTextAndNonce;
            if (enable) {
                // When enable is true, pin must be non-null.
                Intrinsics.checkNotNull(pin);
                byte[] bytes = pin.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                SettingsHolder settings = ConfigHolder.config;
                // The salt, share and IV are all read and null-checked before any write, so if one
                // is missing the call throws and nothing in storage changes.
                byte[] encrypted = KeyStorage.readEncrypted("auth_pin_salt");
                Intrinsics.checkNotNull(encrypted);
                // The derived bytes become the AES key, so their length must be 16, 24 or 32 bytes
                // or cipher.init throws.
                byte[] derive = new KeyDerivation(bytes, encrypted).derive();
                BigInteger.ONE.shiftLeft(64);
                Intrinsics.checkNotNullExpressionValue(SecureRandom.getInstanceStrong(), "getInstanceStrong(...)");
                byte[] encrypted2 = KeyStorage.readEncrypted("auth_key_share");
                Intrinsics.checkNotNull(encrypted2);
                byte[] encrypted3 = KeyStorage.readEncrypted("auth_aes_iv");
                Intrinsics.checkNotNull(encrypted3);
                SecretKeySpec secretKeySpec = new SecretKeySpec(derive, "AES");
                // With NoPadding the stored share must be a whole number of 16-byte blocks; for
                // example, 48 bytes of ciphertext decrypt to exactly 48 bytes, with nothing
                // stripped.
                Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
                cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(encrypted3));
                byte[] doFinal = cipher.doFinal(encrypted2);
                byte[] prefixedKey = new byte[doFinal.length + 1];
                prefixedKey[0] = (byte) 0;
                System.arraycopy(doFinal, 0, prefixedKey, 1, doFinal.length);
                // The decrypted share is kept only in the form BioShareKey returns, as a
                // ciphertext and IV pair under two keys.
                CryptedData encryptedKey = BioShareKey.encrypt(doFinal);
                KeyStorage.storeEncrypted(encryptedKey.ciphertext, "bio_share_key_enc");
                KeyStorage.storeEncrypted(encryptedKey.initializationVector, "bio_share_key_iv");
                // ByteBuffer is big-endian by default, so auth_type is stored as the four bytes
                // {0, 0, 0, 1}.
                ByteBuffer allocate = ByteBuffer.allocate(4);
                Intrinsics.checkNotNullExpressionValue(allocate, "allocate(...)");
                allocate.putInt(1);
                cipherTextAndNonce = allocate.array();
            } else {
                SettingsHolder settings2 = ConfigHolder.config;
                encryptedSharedPreferences = (EncryptedSharedPreferences) settings2.getEncryptedSharedPreferences();
                if (encryptedSharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("encryptedSharedPreferences");
                    throw null;
                }
                SharedPreferences.Editor refreshIbasCredentials = encryptedSharedPreferences.edit();
                refreshIbasCredentials.remove("bio_share_key_enc");
                refreshIbasCredentials.remove("bio_share_key_iv");
                refreshIbasCredentials.remove("auth_type");
                // commit() writes synchronously, so all three removals have been applied when the
                // method returns; its boolean result is not checked.
                refreshIbasCredentials.commit();
                return;
            }
            // Only the enable path reaches here, after both bio_share entries are stored, so if
            // either store throws, auth_type is not written.
            KeyStorage.storeEncrypted(cipherTextAndNonce, "auth_type");
        } catch (Throwable throwable) {
            // Every failure, checked cipher exceptions included, reaches the caller unwrapped, and
            // entries already written stay in place.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Builds a new Event object on every call; LiveData.setValue must run on the main thread.
     */
    public final void postState(int state) {
        this.deviceStatusState.setValue(new Event(state));
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no ClassCastException occurs and the original throwable
        // propagates; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
