/*
 * Value holder for signing key material, with equals, hashCode and toString that compare, hash and
 * print the fields one by one.
 */
package crypto.keys;

import java.math.BigInteger;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/**
 * PIN-protected sign share with its modulus, salt and IV. storeKeys writes each to a sign_
 * entry.
 */
public final class InMemorySignKey {
    public final byte[] pinEncryptedMobileSignPrivateKeyShare;
    /**
     * storeKeys writes this as its toByteArray bytes under sign_key_modulus.
     */
    public final BigInteger signModulus;
    public final byte[] pinSalt;
    public final byte[] pinIV;

    public InMemorySignKey(byte[] pinEncryptedMobileSignPrivateKeyShare, BigInteger signModulus, byte[] pinSalt, byte[] pinIV) {
        this.pinEncryptedMobileSignPrivateKeyShare = pinEncryptedMobileSignPrivateKeyShare;
        this.signModulus = signModulus;
        this.pinSalt = pinSalt;
        this.pinIV = pinIV;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InMemorySignKey)) {
            return false;
        }
        InMemorySignKey that = (InMemorySignKey) other;
        // Each field goes through Intrinsics.areEqual, which is null-safe and otherwise calls
        // equals on the first operand.
        if (!Intrinsics.areEqual(this.pinEncryptedMobileSignPrivateKeyShare, that.pinEncryptedMobileSignPrivateKeyShare)) {
            return false;
        }
        if (!Intrinsics.areEqual(signModulus, that.signModulus)) {
            return false;
        }
        if (!Intrinsics.areEqual(pinSalt, that.pinSalt)) {
            return false;
        }
        if (!Intrinsics.areEqual(pinIV, that.pinIV)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Uses the same multiplier-31 fold as the other key holders: ((share*31 + modulus)*31 +
        // salt)*31 + IV. Array hashes come from Arrays.hashCode, which gives 0 for null, but
        // signModulus must be non-null.
        return Arrays.hashCode(pinIV) + ((Arrays.hashCode(pinSalt) + ((signModulus.hashCode() + (Arrays.hashCode(pinEncryptedMobileSignPrivateKeyShare) * 31)) * 31)) * 31);
    }

    public final String toString() {
        // Arrays print as lists of their elements, and the modulus prints in decimal through
        // BigInteger.toString.
        String shareText = Arrays.toString(pinEncryptedMobileSignPrivateKeyShare);
        String saltText = Arrays.toString(pinSalt);
        String ivText = Arrays.toString(pinIV);
        return "InMemorySignKey(pinEncryptedMobileSignPrivateKeyShare=" + shareText + ", signModulus=" + signModulus
                + ", pinSalt=" + saltText + ", pinIV=" + ivText + ")";
    }
}
