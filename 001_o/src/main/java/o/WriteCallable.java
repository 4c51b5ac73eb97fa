/*
 * A Callable that writes one timestamped message through the controller's log store writer and
 * returns null.
 */
package o;

import java.util.concurrent.Callable;

public final class WriteCallable implements Callable {
    private SessionController controller;
    private long timestamp;
    private String message;

    public WriteCallable(SessionController controller, long timestamp, String message) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.message = message;
    }

    @Override
    public final Object call() {
        // Nothing is written while the exception handler is busy.
        if (!(this.controller.exceptionHandler != null && this.controller.exceptionHandler.handling.get())) {
            this.controller.logStore.writer.write(this.timestamp, this.message);
        }
        return null;
    }
}
