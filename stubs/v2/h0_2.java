// Stand-in: v2.h0_2 is the code's name for Koin's AndroidKoinScopeExtKt; a(component) is getKoinScope.
package v2;

import android.content.ComponentCallbacks;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class h0_2 {
    public static S6.a_2 a(ComponentCallbacks component) {
        return new S6.a_2(AndroidKoinScopeExtKt.getKoinScope(component));
    }
}
