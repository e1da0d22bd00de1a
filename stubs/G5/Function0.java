// Stand-in: G5.Function0 is the code's name for kotlin.jvm.functions.Function0; it is that type.
package G5;

public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
}
