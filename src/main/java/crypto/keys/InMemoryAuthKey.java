/*
 * Holds the PIN-encrypted auth key share with its modulus, PIN salt and IV, plus a
 * biometric-encrypted share, its IV and a flag. KeyShareEncrypter.storeKeys reads each field and
 * writes it to its own auth_ or bio_ storage entry. The sign methods there later read those
 * entries back. equals, hashCode and toString cover all seven fields in declaration order.
 */
package crypto.keys;

import java.math.BigInteger;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class InMemoryAuthKey {
    public final byte[] pinEncryptedMobileAuthPrivateKeyShare;
    /**
     * storeKeys writes this with toByteArray, and the sign methods read it back with new
     * BigInteger(1, ...) as a positive magnitude, so a leading zero byte from toByteArray does not
     * change the value.
     */
    public final BigInteger authModulus;
    public final byte[] pinSalt;
    public final byte[] pinIV;
    public final byte[] bioEncryptedMobilePrivateKeyShare;
    public final byte[] bioIV;
    /**
     * When true, storeKeys also persists auth_type and both bio fields. Otherwise they are
     * not written.
     */
    public final boolean authWithBio;

    public InMemoryAuthKey(byte[] pinEncryptedMobileAuthPrivateKeyShare, BigInteger authModulus, byte[] pinSalt, byte[] pinIV, byte[] bioEncryptedMobilePrivateKeyShare, byte[] bioIV, boolean authWithBio) {
        this.pinEncryptedMobileAuthPrivateKeyShare = pinEncryptedMobileAuthPrivateKeyShare;
        this.authModulus = authModulus;
        this.pinSalt = pinSalt;
        this.pinIV = pinIV;
        this.bioEncryptedMobilePrivateKeyShare = bioEncryptedMobilePrivateKeyShare;
        this.bioIV = bioIV;
        this.authWithBio = authWithBio;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InMemoryAuthKey)) {
            return false;
        }
        InMemoryAuthKey that = (InMemoryAuthKey) other;
        if (!this.pinEncryptedMobileAuthPrivateKeyShare.equals(that.pinEncryptedMobileAuthPrivateKeyShare)) {
            return false;
        }
        if (!this.authModulus.equals(that.authModulus)) {
            return false;
        }
        if (!this.pinSalt.equals(that.pinSalt)) {
            return false;
        }
        if (!this.pinIV.equals(that.pinIV)) {
            return false;
        }
        // The bio fields go through Intrinsics.areEqual, which accepts null on either side and
        // treats two nulls as equal.
        if (!Intrinsics.areEqual(this.bioEncryptedMobilePrivateKeyShare, that.bioEncryptedMobilePrivateKeyShare)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bioIV, that.bioIV)) {
            return false;
        }
        return this.authWithBio == that.authWithBio;
    }

    public final int hashCode() {
        // Folds the fields in declaration order, multiplying the running value by 31 before adding
        // each next field. Null arrays contribute 0, but authModulus must be non-null. The flag
        // adds 1231 for true or 1237 for false, as Boolean.hashCode defines.
        return Boolean.hashCode(this.authWithBio) + ((Arrays.hashCode(this.bioIV) + ((Arrays.hashCode(this.bioEncryptedMobilePrivateKeyShare) + ((Arrays.hashCode(this.pinIV) + ((Arrays.hashCode(this.pinSalt) + ((this.authModulus.hashCode() + (Arrays.hashCode(this.pinEncryptedMobileAuthPrivateKeyShare) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        // Arrays.toString renders each array as a list of its elements, or as "null" when a bio
        // field is null.
        String shareText = Arrays.toString(pinEncryptedMobileAuthPrivateKeyShare);
        String saltText = Arrays.toString(pinSalt);
        String ivText = Arrays.toString(pinIV);
        String bioShareText = Arrays.toString(bioEncryptedMobilePrivateKeyShare);
        String bioIvText = Arrays.toString(bioIV);
        return new StringBuilder("InMemoryAuthKey(pinEncryptedMobileAuthPrivateKeyShare=").append(shareText).append(", authModulus=").append(authModulus)
                .append(", pinSalt=").append(saltText).append(", pinIV=").append(ivText)
                .append(", bioEncryptedMobilePrivateKeyShare=").append(bioShareText).append(", bioIV=").append(bioIvText)
                .append(", authWithBio=").append(authWithBio).append(")").toString();
    }
}
