/*
 * Persists key material and produces raw RSA signatures from it. storeKeys takes both in-memory
 * key holders, which must be set first, and writes their fields as separate KeyStorage entries.
 * signWithPin and signWithBio read those entries back and recover a private exponent by AES-CBC
 * decryption, using either a PIN-derived key or BioShareKey's secret key. They then pass that
 * exponent, the stored auth modulus and a digest of the caller's key share to rsaEncrypt. Both
 * return unwrapped Base64 and rethrow any failure unchecked.
 */
package crypto.keys;

import android.util.Base64;

import app.elrivia.util.ConfigHolder;
import app.elrivia.util.HashCodec;
import app.util.KeyStorage;

import wrappers.SettingsHolder;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kdf.KeyDerivation;

import keystore.BioShareKey;

import checks.Intrinsics;
import kotlin.text.Charsets;

public final class KeyShareEncrypter {
    /**
     * Must be assigned before storeKeys runs; each read of it there stops with an exception while
     * it is null.
     */
    public InMemorySignKey inMemorySignKey;
    /**
     * Read through getInMemoryAuthKey, which stops with an exception while this is null.
     */
    public InMemoryAuthKey inMemoryAuthKey;
    public byte[] aesKeyBytes;
    public byte[] rsaKeyBytes;

    /**
     * Bio path. Decrypts the stored exponent with BioShareKey.getSecretKey, then computes
     * sha256(keyShare)^exponent mod the auth modulus.
     */
    public static String signWithBio(byte[] keyShare) {
        try {
            SettingsHolder settings = ConfigHolder.config;
            byte[] iv = KeyStorage.readEncrypted("bio_share_key_iv");
            byte[] encryptedExponent = KeyStorage.readEncrypted("bio_share_key_enc");
            Cipher instance = Cipher.getInstance("AES/CBC/PKCS7Padding");
            Intrinsics.d("getInstance(...)", instance);
            // With PKCS7Padding, doFinal strips the block padding and throws if the padding is
            // malformed; rethrow then passes that exception on unchecked.
            instance.init(Cipher.DECRYPT_MODE, BioShareKey.getSecretKey(), new IvParameterSpec(iv));
            byte[] privateExponent = instance.doFinal(encryptedExponent);
            Intrinsics.d("doFinal(...)", privateExponent);
            byte[] sha256Digest = HashCodec.sha256DigestInfo(keyShare);
            byte[] modulus = KeyStorage.readEncrypted("auth_key_modulus");
            // The exponent and modulus bytes are read as unsigned magnitudes (signum 1), so a set
            // top bit never makes them negative.
            String encodeToString = Base64.encodeToString(rsaEncrypt(sha256Digest, new BigInteger(1, privateExponent), new BigInteger(1, modulus), false), Base64.NO_WRAP);
            Intrinsics.d("encodeToString(...)", encodeToString);
            return encodeToString;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static String signWithPin(byte[] keyShare, String pin) {
        try {
            Intrinsics.e("pin", pin);
            SettingsHolder settings = ConfigHolder.config;
            byte[] salt = KeyStorage.readEncrypted("auth_pin_salt");
            byte[] iv = KeyStorage.readEncrypted("auth_aes_iv");
            byte[] encryptedShare = KeyStorage.readEncrypted("auth_key_share");
            byte[] modulus = KeyStorage.readEncrypted("auth_key_modulus");
            byte[] bytes = pin.getBytes(Charsets.UTF_8);
            Intrinsics.d("getBytes(...)", bytes);
            // The AES key comes from KeyDerivation over the UTF-8 PIN bytes and the stored auth
            // salt.
            byte[] derivedKey = new KeyDerivation(bytes, salt).derive();
            BigInteger.ONE.shiftLeft(64);
            Intrinsics.d("getInstanceStrong(...)", SecureRandom.getInstanceStrong());
            Intrinsics.checkNotNull(encryptedShare);
            SecretKeySpec secretKeySpec = new SecretKeySpec(derivedKey, "AES");
            // With NoPadding, doFinal returns exactly as many bytes as it is given, and that input
            // must be a whole number of 16-byte blocks or doFinal throws. A wrong PIN yields
            // different bytes here rather than an exception.
            Cipher instance = Cipher.getInstance("AES/CBC/NoPadding");
            instance.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(iv));
            byte[] privateExponent = instance.doFinal(encryptedShare);
            byte[] paddedShare = new byte[privateExponent.length + 1];
            paddedShare[0] = 0;
            System.arraycopy(privateExponent, 0, paddedShare, 1, privateExponent.length);
            byte[] sha256Digest = HashCodec.sha256DigestInfo(keyShare);
            String encodeToString = Base64.encodeToString(rsaEncrypt(sha256Digest, new BigInteger(1, privateExponent), new BigInteger(1, modulus), false), Base64.NO_WRAP);
            Intrinsics.d("encodeToString(...)", encodeToString);
            return encodeToString;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Computes data^exponent mod modulus, with data read as an unsigned big-endian number.
     * Example: data {5}, exponent 3 and modulus 7 give 125 mod 7 = 6, returned as {6}. reduceFirst
     * only pre-reduces the base, which modPow also does, so the result is the same either way.
     * toByteArray is two's complement, so the output can gain a leading zero byte and has no fixed
     * length. The modulus must be positive, or modPow throws ArithmeticException.
     */
    public static byte[] rsaEncrypt(byte[] data, BigInteger exponent, BigInteger modulus, boolean reduceFirst) {
        BigInteger value;
        if (reduceFirst) {
            value = new BigInteger(1, data).remainder(modulus);
            Intrinsics.d("remainder(...)", value);
        } else {
            value = new BigInteger(1, data);
        }
        byte[] result = value.modPow(exponent, modulus).toByteArray();
        Intrinsics.d("toByteArray(...)", result);
        return result;
    }


    /**
     * Writes the four sign_ entries, then the four auth_ entries, then, only when authWithBio is
     * set, auth_type and the two bio entries. If inMemoryAuthKey is unset, the sign entries are
     * already stored when the first auth read stops.
     */
    public final void storeKeys() {
        SettingsHolder settings = ConfigHolder.config;
        InMemorySignKey signKey = inMemorySignKey;
        if (signKey == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inMemorySignKey");
            // Guarantees the method cannot continue, with a NullPointerException, should the call
            // above return.
            throw null;
        }
        KeyStorage.storeEncrypted(signKey.pinIV, "sign_aes_iv");

        signKey = inMemorySignKey;
        if (signKey == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inMemorySignKey");
            throw null;
        }
        KeyStorage.storeEncrypted(signKey.signModulus.toByteArray(), "sign_key_modulus");

        signKey = inMemorySignKey;
        if (signKey == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inMemorySignKey");
            throw null;
        }
        KeyStorage.storeEncrypted(signKey.pinSalt, "sign_pin_salt");

        signKey = inMemorySignKey;
        if (signKey == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inMemorySignKey");
            throw null;
        }
        KeyStorage.storeEncrypted(signKey.pinEncryptedMobileSignPrivateKeyShare, "sign_key_share");

        KeyStorage.storeEncrypted(getInMemoryAuthKey().pinIV, "auth_aes_iv");

        KeyStorage.storeEncrypted(getInMemoryAuthKey().authModulus.toByteArray(), "auth_key_modulus");

        KeyStorage.storeEncrypted(getInMemoryAuthKey().pinSalt, "auth_pin_salt");

        KeyStorage.storeEncrypted(getInMemoryAuthKey().pinEncryptedMobileAuthPrivateKeyShare, "auth_key_share");

        if (getInMemoryAuthKey().authWithBio) {
            // auth_type holds a 4-byte big-endian int, so the value 1 is stored as the bytes 00 00
            // 00 01.
            ByteBuffer allocate = ByteBuffer.allocate(4);
            Intrinsics.d("allocate(...)", allocate);
            allocate.putInt(1);
            KeyStorage.storeEncrypted(allocate.array(), "auth_type");
            KeyStorage.storeEncrypted(getInMemoryAuthKey().bioEncryptedMobilePrivateKeyShare, "bio_share_key_enc");
            KeyStorage.storeEncrypted(getInMemoryAuthKey().bioIV, "bio_share_key_iv");
        }

    }


    /**
     * Returns the field, or stops with an exception when it is unset; storeKeys calls this again
     * for each auth entry.
     */
    public final InMemoryAuthKey getInMemoryAuthKey() {
        InMemoryAuthKey authKey = inMemoryAuthKey;
        if (authKey != null) {
            return authKey;
        }
        Intrinsics.throwUninitializedPropertyAccessException("inMemoryAuthKey");
        throw null;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
