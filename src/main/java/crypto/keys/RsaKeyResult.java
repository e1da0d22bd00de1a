/*
 * Groups an app public key, a wrapped server private key share and a signed registration
 * challenge, with equality based on content.
 */
package crypto.keys;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class RsaKeyResult {
    public final byte[] appPublicKey;
    public final byte[] wrappedServerPrivateKeyShare;
    public final String signedRegistrationChallenge;


    public RsaKeyResult(byte[] appPublicKey, byte[] wrappedServerPrivateKeyShare, String signedRegistrationChallenge) {
        this.appPublicKey = appPublicKey;
        this.wrappedServerPrivateKeyShare = wrappedServerPrivateKeyShare;
        this.signedRegistrationChallenge = signedRegistrationChallenge;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RsaKeyResult)) {
            return false;
        }
        RsaKeyResult that = (RsaKeyResult) other;
        // Arrays.equals compares contents, so two results whose equal bytes sit in separate arrays
        // are equal, which matches the Arrays.hashCode used below.
        if (!Arrays.equals(this.appPublicKey, that.appPublicKey)) {
            return false;
        }
        if (!Arrays.equals(this.wrappedServerPrivateKeyShare, that.wrappedServerPrivateKeyShare)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.signedRegistrationChallenge, that.signedRegistrationChallenge)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Computed as 31*(31*hash(appPublicKey) + hash(wrappedServerPrivateKeyShare)) +
        // hash(challenge). The challenge must be non-null here, while null arrays hash to 0.
        return this.signedRegistrationChallenge.hashCode() + ((Arrays.hashCode(this.wrappedServerPrivateKeyShare) + (Arrays.hashCode(this.appPublicKey) * 31)) * 31);
    }

    public final String toString() {
        String publicKeyText = Arrays.toString(this.appPublicKey);
        String shareText = Arrays.toString(this.wrappedServerPrivateKeyShare);
        // The printed label is RSAKeyResult, which differs from the class name.
        return "RSAKeyResult(appPublicKey=" + publicKeyText
                + ", wrappedServerPrivateKeyShare=" + shareText + ", signedRegistrationChallenge="
                + this.signedRegistrationChallenge + ")";
    }
}
