package app.auth;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.a0_2;

import context.CoroutineContext;
import context.EmptyCoroutineContext;

import coroutines.BuildersKt;
import coroutines.Dispatchers;
import coroutines.ScopeJob;

import functions.Function2;

import lazy.Lazy;

import main.DispatcherHolder;

import scheduling.CoroutineDispatcher;

import scope.ViewModelCoroutineScope;

/**
 * Base for this package's view models; it also observes lifecycles and reacts only to ON_DESTROY.
 */
public abstract class ScopedViewModel extends ViewModel implements LifecycleEventObserver {
    public final Lazy scope = new Lazy(LiveDataFactory.INSTANCE);

    public final void launchInScope(Function2 block) {
        ViewModelCoroutineScope viewModelScope;
        // Reuses the scope stored on this view model, creating it on first use.
        synchronized (a0_2.d) {
            viewModelScope = (ViewModelCoroutineScope) c("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY");
            if (viewModelScope == null) {
                CoroutineContext dispatcherContext;
                // Getting the main immediate dispatcher can throw IllegalStateException; the scope
                // then falls back to the empty context.
                try {
                    CoroutineDispatcher defaultDispatcher = Dispatchers.a;
                    dispatcherContext = DispatcherHolder.main.immediate;
                } catch (IllegalStateException e) {
                    dispatcherContext = EmptyCoroutineContext.V;
                }
                // ScopeJob(null) is a root job with no parent.
                viewModelScope = new ViewModelCoroutineScope(dispatcherContext.C(new ScopeJob(null)));
                a("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", viewModelScope);
            }
        }
        // The launch runs after the lock is released, so the block never starts while the lock is
        // held.
        BuildersKt.n(viewModelScope, null, 0, new ScopedLaunchBlock(this, block, null), 3);
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event lifecycleEvent) {
        // Every event other than ON_DESTROY is ignored.
        switch (lifecycleEvent) {
            case ON_DESTROY:
                lifecycleOwner.e().f(this);
                break;
        }
    }
}
