// Stand-in: G5.p_2 is the code's name for kotlin.jvm.functions.Function2, invoke written k(); hands on to it.
package G5;

import kotlin.jvm.functions.Function2;

public interface p_2 extends Function2<Object, Object, Object> {
    Object k(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return k(first, second);
    }
}
