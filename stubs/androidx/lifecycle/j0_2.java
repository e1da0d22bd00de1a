// Stand-in: androidx.lifecycle.j0_2 is the code's name for androidx.lifecycle.ViewModelStore; holds the real store
// (h.g_2.d() and J0.x_2.d() hand it out, v2.R4 resolves in it).
package androidx.lifecycle;

public final class j0_2 {
    public final ViewModelStore store;

    public j0_2(ViewModelStore store) {
        this.store = store;
    }
}
