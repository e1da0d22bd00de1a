/*
 * Base view model that holds a lazily built MutableLiveData, launches coroutines in the view-model
 * scope, and detaches itself from a lifecycle when that lifecycle is destroyed.
 */
package app.auth;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public abstract class ScopedViewModel extends ViewModel implements LifecycleEventObserver {
    /**
     * The MutableLiveData is built on the first scope.getValue() call and reused by that instance
     * afterward.
     */
    public final Lazy scope = LazyKt.lazy(LiveDataFactory.INSTANCE);

    public final void launchInScope(Function2 block) {
        // Coroutines started here run in viewModelScope, so they are cancelled when the view model
        // is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScopedLaunchBlock(this, block, null));
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event lifecycleEvent) {
        switch (lifecycleEvent) {
            case ON_DESTROY:
                // Each other event is ignored; on ON_DESTROY the observer removes itself so the
                // destroyed lifecycle no longer holds it.
                lifecycleOwner.getLifecycle().removeObserver(this);
                break;
        }
    }
}
