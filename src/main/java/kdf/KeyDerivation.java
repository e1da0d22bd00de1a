package kdf;

import java.security.GeneralSecurityException;
import java.security.spec.KeySpec;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Derives the AES-256 key that seals a key share from the PIN and its stored salt
 * (PBKDF2 with HMAC-SHA256); the same PIN and salt always give the same key.
 */
public final class KeyDerivation {
    private final byte[] pin;
    private final byte[] salt;

    public KeyDerivation(byte[] pin, byte[] salt) {
        this.pin = pin;
        this.salt = salt;
    }

    public byte[] derive() throws GeneralSecurityException {
        KeySpec spec = new PBEKeySpec(new String(pin, java.nio.charset.StandardCharsets.UTF_8).toCharArray(), salt, 10000, 256);
        return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
    }
}
