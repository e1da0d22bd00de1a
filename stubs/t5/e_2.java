// Stand-in: t5.e_2 is the code's name for kotlin.Pair (first, second).
package t5;

public final class e_2 {
    public final Object a;
    public final Object b;

    public e_2(Object first, Object second) {
        a = first;
        b = second;
    }
}
