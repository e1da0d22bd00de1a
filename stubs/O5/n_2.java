// Stand-in: O5.n_2 is the code's name for kotlin.text.StringsKt (StringsJVM); g is replace.
package O5;

import kotlin.text.StringsKt;

public final class n_2 {
    public static String g(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
