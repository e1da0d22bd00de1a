// Stand-in: U5.z_2 is the code's name for kotlinx.coroutines.flow.FlowKt (distinctUntilChanged written c); hands on to it.
package U5;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class z_2 {
    public static <T> Flow<T> c(Flow<T> flow) {
        return FlowKt.distinctUntilChanged(flow);
    }
}
