// Stand-in: S6.a_2 is the code's name for Koin's Scope (org.koin.core.scope.Scope); holds the real scope (v2.h0_2 hands
// it out, v2.R4 resolves in it).
package S6;

import org.koin.core.scope.Scope;

public final class a_2 {
    public final Scope scope;

    public a_2(Scope scope) {
        this.scope = scope;
    }
}
