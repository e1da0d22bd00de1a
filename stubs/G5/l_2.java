// Stand-in: G5.l_2 is the code's name for kotlin.jvm.functions.Function1; m is invoke.
package G5;

import kotlin.jvm.functions.Function1;

public interface l_2 extends Function1<Object, Object> {
    Object m(Object value);

    @Override
    default Object invoke(Object value) {
        return m(value);
    }
}
