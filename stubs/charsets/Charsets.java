// Stand-in: charsets.Charsets is the code's name for kotlin.text.Charsets; hands on to it.
package charsets;

import java.nio.charset.Charset;

public final class Charsets {
    public static final Charset UTF_8 = kotlin.text.Charsets.UTF_8;
}
