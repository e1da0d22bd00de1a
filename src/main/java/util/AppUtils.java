/*
 * Static pass-throughs to ElriViaUtils: each method forwards its arguments unchanged, so reading,
 * storing, click binding and session clearing behave exactly as ElriViaUtils does.
 */
package util;

import app.elrivia.util.ElriViaUtils;
import kotlin.jvm.functions.Function1;

/** HomeFragmentActions' name for ElriViaUtils' encrypted store: readBytes, saveBytes and clearKeys. */
public final class AppUtils {
    public static byte[] readBytes(String key) {
        return ElriViaUtils.readEncrypted(key);
    }

    public static void saveBytes(byte[] bytes, String key) {
        ElriViaUtils.storeEncrypted(bytes, key);
    }

    public static void setOnClick(android.view.View view, Function1 onClick) {
        ElriViaUtils.setOnClickAction(view, onClick);
    }

    public static void clearKeys() {
        ElriViaUtils.clearSession();
    }
}
