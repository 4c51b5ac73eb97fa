package o;

/** The calls of one log statement: whether it logs, and the message to log. */
public interface LogCallApi<API extends LogCallApi<API>> {
    boolean isEnabled();

    void log(String message);

    /** Logs the message formatted with the arguments (printf style). */
    void log(String message, Object... args);

    /** The statement of a level that is off: it logs nothing. */
    class Disabled<API extends LogCallApi<API>> implements LogCallApi<API> {
        @Override
        public final boolean isEnabled() {
            return false;
        }

        @Override
        public final void log(String message) {
        }

        @Override
        public final void log(String message, Object... args) {
        }
    }
}
