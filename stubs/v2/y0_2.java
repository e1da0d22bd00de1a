// Stand-in: v2.y0_2 is the code's name for kotlin.text.CharsKt; b(char) is digitToInt; hands on to it.
package v2;

import kotlin.text.CharsKt;

public final class y0_2 {
    public static int b(char c) {
        return CharsKt.digitToInt(c);
    }
}
