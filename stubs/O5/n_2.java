// Stand-in: O5.n_2 is the code's name for kotlin.text.StringsKt (equals, replace); hands on to it.
package O5;

import kotlin.text.StringsKt;

public final class n_2 {
    public static boolean e(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }

    public static String g(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
