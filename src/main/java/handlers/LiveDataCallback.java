package handlers;

import app.handlers.ActivityCallbacks;

import md.egov.elrivia.activities.MainActivity;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/** MainActivity's name for app.handlers.ActivityCallbacks(activity, kind); m is its invoke. */
public final class LiveDataCallback implements Function1 {
    public final ActivityCallbacks callbacks;

    public LiveDataCallback(MainActivity activity, int kind) {
        callbacks = new ActivityCallbacks(activity, kind);
    }

    @Override
    public final Object invoke(Object value) {
        callbacks.invoke(value);
        return Unit.INSTANCE;
    }
}
