package app;

import java.util.concurrent.Callable;

final class EthernetStateCallable
        implements Callable {
    private final SessionManager state;
    private final QueryOffset offset;
    private final String name;
    private final String value;

    EthernetStateCallable(SessionManager state, QueryOffset offset, String name, String value) {
        this.state = state;
        this.offset = offset;
        this.name = name;
        this.value = value;
    }

    @Override
    public final Object call() {
        // The session is prepared before its store is queried, in the same order as
        // EthernetConfigTask.
        SessionManager.getSession(this.state).prepare();
        // offset.data is read when call() runs, not when this task is constructed.
        return SessionManager.getSession(this.state).getStore().query(this.offset.data, this.name, this.value);
    }
}
