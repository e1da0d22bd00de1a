// Stand-in: t5.Lazy is the code's name for kotlin.Lazy (as are t5.c_2 and lang.LazyValue).
package t5;

public interface Lazy extends lang.LazyValue {
}
