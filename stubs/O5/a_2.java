// Stand-in: O5.a_2 is the code's name for kotlin.text.Charsets; a is UTF_8.
package O5;

import java.nio.charset.Charset;

public final class a_2 {
    public static final Charset a = kotlin.text.Charsets.UTF_8;
}
