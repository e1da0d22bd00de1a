// Stand-in: common.ValuePair is the code's name for kotlin.Pair (first, second).
package common;

public final class ValuePair {
    public final String first;
    public final Object second;

    public ValuePair(String first, Object second) {
        this.first = first;
        this.second = second;
    }
}
