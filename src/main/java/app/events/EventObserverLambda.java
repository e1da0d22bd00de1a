package app.events;

import app.common.Event;

/** Observer body for a LiveData of Events: hands each event's content on once, then marks it handled. */
public final class EventObserverLambda implements G5.l_2 {
    public final int kind;
    public final G5.l_2 onEvent;

    public EventObserverLambda(int kind, G5.l_2 onEvent) {
        this.kind = kind;
        this.onEvent = onEvent;
    }

    @Override
    public final Object m(Object value) {
        Event<?> event = (Event<?>) value;
        if (!event.handled) {
            event.handled = true;
            onEvent.m(event.content);
        }
        return t5.l_2.a;
    }
}
