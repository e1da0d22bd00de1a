/*
 * Pairs a hash identifier with its unsigned hash string, with equals and hashCode that both
 * tolerate null fields.
 */
package crypto.keys;

import kotlin.jvm.internal.Intrinsics;


public final class UnsignedHash {
    public final String hashId;
    public final String unsignedHash;

    public UnsignedHash(String id, String unsignedHash) {
        this.hashId = id;
        this.unsignedHash = unsignedHash;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnsignedHash)) {
            return false;
        }
        UnsignedHash that = (UnsignedHash) other;
        // Intrinsics.areEqual treats two nulls as equal and a single null as unequal.
        if (!Intrinsics.areEqual(this.hashId, that.hashId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unsignedHash, that.unsignedHash)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String id = this.hashId;
        int hashCode = 0;
        // Each null field contributes 0. For example, id null with hash "b" gives 0 + 98 = 98,
        // while id "a" with hash null gives 97*31 = 3007.
        int idHash = (id == null ? 0 : id.hashCode()) * 31;
        String hash = this.unsignedHash;
        if (hash != null) {
            hashCode = hash.hashCode();
        }
        return idHash + hashCode;
    }

    public final String toString() {
        // StringBuilder.append prints a null field as "null".
        StringBuilder sb = new StringBuilder("UnsignedHash(id=");
        sb.append(this.hashId);
        sb.append(", unsignedHash=");
        return sb.append(this.unsignedHash).append(")").toString();
    }
}
