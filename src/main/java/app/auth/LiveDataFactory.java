package app.auth;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Stateless zero-argument factory; every call to invoke() builds a new MutableLiveData, so instances
 * are never shared.
 */
public final class LiveDataFactory extends Lambda implements Function0 {
    /**
     * One shared instance; it holds no state, so callers may reuse it freely.
     */
    public static final LiveDataFactory INSTANCE = new LiveDataFactory(0);

    @Override
    public final Object invoke() {
        return new MutableLiveData();
    }

    public LiveDataFactory(int arity) {
        super(arity);
    }
}
