package o;

import java.util.logging.Level;

/**
 * One log statement at a level: made by a logger's atLevel, it hands itself to the logger's
 * backend as the record when log is called.
 */
public abstract class LogRecordContext {
    private final Level level;
    private final boolean forced;
    private final long timestampNanos;
    private String message;
    private Object[] args;
    private LogSite logSite = LogSite.UNKNOWN;

    protected LogRecordContext(Level level, boolean isForced) {
        this.level = level;
        this.forced = isForced;
        this.timestampNanos = LogPlatform.getCurrentTimeNanos();
    }

    protected abstract BaseLogger<?> getLogger();

    protected abstract LogSiteInfo getLogSiteInfo();

    public final boolean isEnabled() {
        return forced || getLogger().backend.isLoggable(level);
    }

    public final void log(String message) {
        log(message, new Object[0]);
    }

    public final void log(String message, Object... args) {
        if (!isEnabled()) {
            return;
        }
        this.message = message;
        this.args = args;
        // The statement's caller is the frame above this class on the stack.
        this.logSite = LogPlatform.getCallerLocator().findCallSite(LogRecordContext.class);
        getLogger().backend.log(this);
    }

    public final Level getLevel() {
        return level;
    }

    public final boolean wasForced() {
        return forced;
    }

    public final long getTimestampNanos() {
        return timestampNanos;
    }

    public final String getLoggerName() {
        return getLogger().backend.getLoggerName();
    }

    public final LogSite getLogSite() {
        return logSite;
    }

    public final String getFormattedMessage() {
        return getLogSiteInfo().format(message, args);
    }
}
