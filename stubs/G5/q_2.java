// Stand-in: G5.q_2 is the code's name for kotlin.jvm.functions.Function3; h is invoke.
package G5;

import kotlin.jvm.functions.Function3;

public interface q_2 extends Function3 {
    Object h(Object first, Object second, Object third);

    @Override
    default Object invoke(Object first, Object second, Object third) {
        return h(first, second, third);
    }
}
