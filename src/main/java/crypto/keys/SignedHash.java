/*
 * Pairs a hash identifier with its signed hash string.
 */
package crypto.keys;

import checks.Intrinsics;


public final class SignedHash {
    public final String hashId;
    public final String signedHash;

    public SignedHash(String id, String signedHash) {
        Intrinsics.e("id", id);
        this.hashId = id;
        this.signedHash = signedHash;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SignedHash)) {
            return false;
        }
        SignedHash that = (SignedHash) other;
        if (!Intrinsics.areEqual(this.hashId, that.hashId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.signedHash, that.signedHash)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Computed as 31 times the id hash plus the signed hash's hash, so both fields must be
        // non-null. Example: id "a" (97) and signedHash "b" (98) give 97*31+98 = 3105.
        return this.signedHash.hashCode() + (this.hashId.hashCode() * 31);
    }

    public final String toString() {
        // StringBuilder.append writes "null" for a null signedHash.
        StringBuilder sb = new StringBuilder("SignedHash(id=");
        sb.append(this.hashId);
        sb.append(", signedHash=");
        return sb.append(this.signedHash).append(")").toString();
    }
}
