// Stand-in: G5.BindingInflater is the code's other name for G5.q_2 (kotlin.jvm.functions.Function3), a binding's inflate reference; it is that type.
package G5;

public interface BindingInflater extends q_2 {
}
