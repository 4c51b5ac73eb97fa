package o;

import java.util.logging.Level;

/** Where the log statements of one named logger go (the logging library's backend). */
public abstract class LoggingBackend {
    public abstract String getLoggerName();

    public abstract boolean isLoggable(Level level);

    public abstract void log(LogRecordContext record);
}
