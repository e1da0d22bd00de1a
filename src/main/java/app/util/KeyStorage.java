package app.util;

import app.elrivia.util.ElriViaUtils;

/**
 * The encrypted store under the name crypto/keys uses: ElriViaUtils.readEncrypted/storeEncrypted.
 */
public final class KeyStorage {
    public static byte[] readEncrypted(String key) {
        return ElriViaUtils.INSTANCE.readEncrypted(key);
    }

    public static void storeEncrypted(byte[] bytes, String key) {
        ElriViaUtils.INSTANCE.storeEncrypted(bytes, key);
    }
}
