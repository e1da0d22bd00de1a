/*
 * Pairs a ciphertext with the initialization vector it was encrypted under, and gives equals,
 * hashCode and toString built from both arrays.
 */
package crypto.keys;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class CryptedData {
    public final byte[] ciphertext;
    public final byte[] initializationVector;

    public CryptedData(byte[] ciphertext, byte[] initializationVector) {
        this.ciphertext = ciphertext;
        this.initializationVector = initializationVector;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CryptedData)) {
            return false;
        }
        CryptedData that = (CryptedData) other;
        if (!Intrinsics.areEqual(this.ciphertext, that.ciphertext)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.initializationVector, that.initializationVector)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Computed as 31 times the ciphertext hash plus the IV hash, wrapping on int overflow; a
        // null array hashes to 0. Example: ciphertext {1} hashes to 32 and IV {2} to 33, giving
        // 32*31+33 = 1025.
        return Arrays.hashCode(this.initializationVector) + ((Arrays.hashCode(this.ciphertext) + 0) * 31);
    }

    public final String toString() {
        return "CryptedData(ciphertext=" + Arrays.toString(this.ciphertext) + ", initializationVector=" + Arrays.toString(this.initializationVector) + ")";
    }
}
