// Stand-in: O5.f is the code's name for kotlin.text.StringsKt; k is contains.
package O5;

import kotlin.text.StringsKt;

public final class f {
    public static boolean k(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }
}
