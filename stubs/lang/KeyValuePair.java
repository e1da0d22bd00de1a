// Stand-in: lang.KeyValuePair is the code's name for kotlin.Pair (first, second).
package lang;

public final class KeyValuePair {
    public final String first;
    public final Object second;

    public KeyValuePair(String first, Object second) {
        this.first = first;
        this.second = second;
    }
}
