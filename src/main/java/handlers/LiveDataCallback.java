package handlers;

import app.handlers.ActivityCallbacks;

import md.egov.elrivia.activities.MainActivity;

/** MainActivity's name for app.handlers.ActivityCallbacks(activity, kind); m is its invoke. */
public final class LiveDataCallback implements G5.l_2 {
    public final ActivityCallbacks callbacks;

    public LiveDataCallback(MainActivity activity, int kind) {
        callbacks = new ActivityCallbacks(activity, kind);
    }

    @Override
    public final Object m(Object value) {
        callbacks.invoke(value);
        return kotlin.Unit.INSTANCE;
    }
}
