// Stand-in: R5.w_2 is the code's name for kotlinx.coroutines.BuildersKt (runBlocking written r); hands on to it.
package R5;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;

public final class w_2 {
    public static Object r(Function2 block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }
}
