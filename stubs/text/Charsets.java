// Stand-in: text.Charsets is the code's name for kotlin.text.Charsets (a = UTF_8); hands on to it.
package text;

import java.nio.charset.Charset;

public final class Charsets {
    public static final Charset a = kotlin.text.Charsets.UTF_8;
}
