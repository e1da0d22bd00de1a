// Stand-in: G5.a_2 is the code's name for kotlin.jvm.functions.Function0, invoke written a(); hands on to it.
package G5;

import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0<Object> {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
