package app.events;

import app.common.Event;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/** Observer body for a LiveData of Events: hands each event's content on once, then marks it handled. */
public final class EventObserverLambda implements Function1 {
    public final int kind;
    public final Function1 onEvent;

    public EventObserverLambda(int kind, Function1 onEvent) {
        this.kind = kind;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke(Object value) {
        Event<?> event = (Event<?>) value;
        if (!event.handled) {
            event.handled = true;
            onEvent.invoke(event.content);
        }
        return Unit.INSTANCE;
    }
}
