/*
 * Base64 helpers without line wrapping and a SHA-256 digest step. sha256DigestInfo hashes the
 * input with MessageDigest, asks DigestInfo for the prefix tied to the algorithm name, and returns
 * DigestInfo.wrap applied to that prefix and the hash.
 */
package app.elrivia.util;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import kotlin.jvm.internal.Intrinsics;

import support.DigestInfo;

public abstract class HashCodec {
    public static final String digestAlgorithm = "SHA-256";

    public static final byte[] decodeBase64(String encoded) {
        Intrinsics.checkNotNullParameter(encoded, "<this>");
        // NO_WRAP decoding expects a single unbroken string; Android's Base64 throws
        // IllegalArgumentException on malformed input.
        byte[] decoded = Base64.decode(encoded, Base64.NO_WRAP);
        Intrinsics.checkNotNullExpressionValue(decoded, "decode(...)");
        return decoded;
    }

    public static final byte[] sha256DigestInfo(byte[] input) throws NoSuchAlgorithmException {
        String algorithm = digestAlgorithm;
        // Throws NoSuchAlgorithmException if no installed provider supplies SHA-256.
        MessageDigest digest = MessageDigest.getInstance(algorithm);
        byte[] hash = digest.digest(input);
        byte[] prefix = DigestInfo.algorithmOid(algorithm);
        Intrinsics.checkNotNull(hash);
        return DigestInfo.wrap(prefix, hash, false);
    }

    public static final String encodeBase64(byte[] input) {
        // NO_WRAP leaves out line breaks, so the output is a single line.
        String encodeToString = Base64.encodeToString(input, Base64.NO_WRAP);
        Intrinsics.checkNotNullExpressionValue(encodeToString, "encodeToString(...)");
        return encodeToString;
    }

}
