// Stand-in: v2.T6_2 is the code's name for kotlin.ResultKt (throwOnFailure written b); hands on to it.
package v2;

import kotlin.ResultKt;

public final class T6_2 {
    public static void b(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
