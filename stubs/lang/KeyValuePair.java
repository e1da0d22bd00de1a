// Stand-in: lang.KeyValuePair is the code's name for kotlin.Pair (a final class, so held); hands on to it.
package lang;

import kotlin.Pair;

public final class KeyValuePair {
    public final Pair<String, Object> pair;

    public KeyValuePair(String first, Object second) {
        pair = new Pair<>(first, second);
    }
}
