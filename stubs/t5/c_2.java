// Stand-in: t5.c_2 is the code's name for kotlin.Lazy (as is lang.LazyValue).
package t5;

public interface c_2 extends Lazy {
}
