// Stand-in: functions.TernaryFunction is the code's other name for G5.q_2 (kotlin.jvm.functions.Function3), a binding's inflate reference; it is that type.
package functions;

public interface TernaryFunction extends G5.q_2 {
}
