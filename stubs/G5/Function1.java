// Stand-in: G5.Function1 is the code's other name for G5.l_2 (kotlin.jvm.functions.Function1); it is that type.
package G5;

public interface Function1 extends l_2 {
}
