package wrappers;

import android.content.SharedPreferences;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;

import utils.AppPreferences;

/**
 * The app's settings holder (ConfigHolder.config): the plain and the encrypted preferences of
 * AppPreferences, and the keystore AES key that seals each value stored through ElriViaUtils.
 */
public final class SettingsHolder {
    public SettingsHolder(int kind) {
    }

    public SharedPreferences preferences() {
        return AppPreferences.sharedPreferences;
    }

    public SharedPreferences prefs() {
        return preferences();
    }

    public SharedPreferences getPreferences() {
        return preferences();
    }

    public SharedPreferences getEncryptedSharedPreferences() {
        return AppPreferences.securePreferences;
    }

    /** The app's master key, which ElriViaApplication creates in the AndroidKeyStore. */
    public Key getSecretKey() throws GeneralSecurityException, java.io.IOException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        return keyStore.getKey("_androidx_security_master_key_", null);
    }

    /** AES-GCM over plain with aad; the result is the 12-byte IV followed by the sealed bytes. */
    public static byte[] encrypt(Key key, byte[] aad, byte[] plain) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        cipher.updateAAD(aad);
        byte[] sealed = cipher.doFinal(plain);
        return ByteBuffer.allocate(12 + sealed.length).put(cipher.getIV()).put(sealed).array();
    }

    /** Opens what encrypt gave; fails with AEADBadTagException if the bytes or the aad differ. */
    public static byte[] decrypt(Key key, byte[] aad, byte[] sealed) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, sealed, 0, 12));
        cipher.updateAAD(aad);
        return cipher.doFinal(sealed, 12, sealed.length - 12);
    }
}
