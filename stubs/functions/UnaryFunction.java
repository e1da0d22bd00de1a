// Stand-in: functions.UnaryFunction is the code's other name for G5.l_2 (kotlin.jvm.functions.Function1); it is that type.
package functions;

public interface UnaryFunction extends G5.l_2 {
}
