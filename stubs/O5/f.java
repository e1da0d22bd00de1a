// Stand-in: O5.f is the code's name for kotlin.text.StringsKt (contains, split, trim, dropLast); hands on to it.
package O5;

import java.util.List;

import kotlin.text.StringsKt;

public final class f {
    public static boolean k(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }

    public static List<String> z(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** dropLast(text, 1): the text less its last character. */
    public static String l(String text) {
        return StringsKt.dropLast(text, 1);
    }

    public static CharSequence F(String text) {
        return StringsKt.trim(text);
    }
}
