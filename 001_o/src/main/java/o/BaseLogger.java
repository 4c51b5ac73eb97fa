package o;

import java.util.logging.Level;

/** A logger over one backend; atLevel starts a log statement at a level. */
public abstract class BaseLogger<API extends LogCallApi<API>> {
    protected final LoggingBackend backend;

    protected BaseLogger(LoggingBackend backend) {
        if (backend == null) {
            throw new NullPointerException("backend");
        }
        this.backend = backend;
    }

    public abstract API atLevel(Level level);
}
