package keystore;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

import crypto.keys.CryptedData;

/**
 * The AndroidKeyStore AES key (CBC, PKCS7) that seals the auth key share for biometric use.
 */
public final class BioShareKey {
    private static final String ALIAS = "bio_share_key";

    /** The key, made on first use. */
    public static Key getSecretKey() throws GeneralSecurityException, java.io.IOException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        if (!keyStore.containsAlias(ALIAS)) {
            KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            generator.init(new KeyGenParameterSpec.Builder(ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC).setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7).build());
            generator.generateKey();
        }
        return keyStore.getKey(ALIAS, null);
    }

    /** Seals bytes under the key with a fresh IV, as the bio share is kept: (ciphertext, IV). */
    public static CryptedData encrypt(byte[] plain) throws GeneralSecurityException, java.io.IOException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        cipher.init(Cipher.ENCRYPT_MODE, getSecretKey());
        return new CryptedData(cipher.doFinal(plain), cipher.getIV());
    }
}
