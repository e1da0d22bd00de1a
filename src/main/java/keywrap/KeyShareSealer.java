package keywrap;

import java.math.BigInteger;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Seals a key share under the PIN-derived AES key (AES/CBC/NoPadding, as its readers open it): the
 * share's unsigned bytes, zero-padded in front to whole 16-byte blocks, so BigInteger(1, ...) reads
 * the same value back.
 */
public final class KeyShareSealer {
    public final byte[] encrypt(BigInteger share, byte[] key, byte[] iv) throws GeneralSecurityException {
        byte[] bytes = share.toByteArray();
        int start = bytes[0] == 0 && bytes.length > 1 ? 1 : 0;
        int length = bytes.length - start;
        byte[] padded = new byte[(length + 15) / 16 * 16];
        System.arraycopy(bytes, start, padded, padded.length - length, length);
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher.doFinal(padded);
    }
}
