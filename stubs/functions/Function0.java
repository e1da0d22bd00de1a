// Stand-in: functions.Function0 is the code's name for kotlin.jvm.functions.Function0 (a = invoke); extends it.
package functions;

public interface Function0 extends kotlin.jvm.functions.Function0<Object> {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
