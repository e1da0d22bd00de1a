// Stand-in: tuples.Pair is the code's name for kotlin.Pair, read through its fields first and second.
package tuples;

public final class Pair {
    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
