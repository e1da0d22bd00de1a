package F0;

import java.security.GeneralSecurityException;

import kdf.KeyDerivation;

/** HomeFragmentActions' name for kdf.KeyDerivation: the AES key of a key share from the PIN and its salt. */
public final class s_2 {
    public final byte[] pin;
    public final byte[] salt;

    public s_2(byte[] pin, byte[] salt) {
        this.pin = pin;
        this.salt = salt;
    }

    public byte[] a() throws GeneralSecurityException {
        return new KeyDerivation(pin, salt).derive();
    }
}
