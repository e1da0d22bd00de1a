package support;

import java.nio.ByteBuffer;

/**
 * DER DigestInfo, the form of a digest that the raw RSA steps sign: algorithmOid names the digest
 * algorithm, wrap wraps a hash in a DigestInfo for it.
 */
public final class DigestInfo {
    /** The DER object identifier of "SHA-1", or of SHA-256 for any other name. */
    public static byte[] algorithmOid(String algorithm) {
        return "SHA-1".equals(algorithm) ? new byte[] {6, 5, 0x2b, 0x0e, 3, 2, 0x1a}
                : new byte[] {6, 9, 0x60, (byte) 0x86, 0x48, 1, 0x65, 3, 4, 2, 1};
    }

    /** SEQUENCE { SEQUENCE { oid [, NULL] }, OCTET STRING hash }, the NULL parameters when asked. */
    public static byte[] wrap(byte[] oid, byte[] hash, boolean nullParameters) {
        int algorithmLength = oid.length + (nullParameters ? 2 : 0);
        ByteBuffer out = ByteBuffer.allocate(6 + algorithmLength + hash.length);
        out.put((byte) 0x30).put((byte) (4 + algorithmLength + hash.length)).put((byte) 0x30).put((byte) algorithmLength).put(oid);
        if (nullParameters) {
            out.put((byte) 5).put((byte) 0);
        }
        return out.put((byte) 4).put((byte) hash.length).put(hash).array();
    }
}
