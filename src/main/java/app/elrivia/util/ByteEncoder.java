package app.elrivia.util;

import java.util.Base64;

/**
 * Standard Base64, the form readEncrypted decodes.
 */
public final class ByteEncoder {
    public static String encode(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }
}
