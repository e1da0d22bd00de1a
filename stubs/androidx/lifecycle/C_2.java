// Stand-in: androidx.lifecycle.C_2 is the code's name for a Fragment's LifecycleRegistry; hands on to the fragment's Lifecycle, a is its internalScopeRef.
package androidx.lifecycle;

import java.util.concurrent.atomic.AtomicReference;

public class C_2 extends Lifecycle {
    public final Lifecycle lifecycle;
    public final AtomicReference<Object> a;

    public C_2(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        this.a = lifecycle.getInternalScopeRef();
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        lifecycle.addObserver(observer);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        lifecycle.removeObserver(observer);
    }

    @Override
    public State getCurrentState() {
        return lifecycle.getCurrentState();
    }
}
