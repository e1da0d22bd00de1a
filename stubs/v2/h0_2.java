// Stand-in: v2.h0_2 is the code's name for Koin's AndroidKoinScopeExtKt; a(component) is getKoinScope.
package v2;

import android.content.ComponentCallbacks;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.scope.Scope;

public final class h0_2 {
    public static Scope a(ComponentCallbacks component) {
        return AndroidKoinScopeExtKt.getKoinScope(component);
    }
}
