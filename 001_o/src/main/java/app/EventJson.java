/*
 * A coroutine context element that holds no state of its own; every instance uses the single
 * static CREATOR as its key, so a coroutine context holds at most one of them.
 */
package app;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

@o.ClassMetadata
public final class EventJson
        extends AbstractCoroutineContextElement {
    public static final Creator CREATOR = new Creator((byte) 0);

    public EventJson() {
        super(CREATOR);
    }

    @o.ClassMetadata
    public static final class Creator
            implements CoroutineContext.Key<EventJson> {
        private Creator() {
        }

        // The argument only selects this constructor and is ignored.
        public Creator(byte marker) {
            this();
        }
    }
}
