/*
 * A logger whose atLevel returns either one shared no-op API or a new LevelLogger tied to this
 * instance, so disabled calls cost little. forCallingClass picks the backend from the class that
 * called it. LevelLogger reports the default log site and gives back its enclosing logger.
 */
package o;

import com.google.errorprone.annotations.CheckReturnValue;

import java.util.logging.Level;

@CheckReturnValue
public final class LoggerImpl extends BaseLogger {
    /**
     * One shared disabled instance serves every disabled call, so no object is allocated per call.
     */
    private static DisabledApi NOOP = new DisabledApi((byte) 0);

    @Override
    public final LogCallApi atLevel(Level level) {
        boolean loggable = backend.isLoggable(level);
        // Forcing can enable a call even when the backend's level would drop it.
        boolean forced = LogPlatform.isLoggingForced(backend.getLoggerName(), level, loggable);
        // Example: at FINE, with the backend not loggable and no forcing, the result is NOOP; if
        // forced, the result is a LevelLogger built with forced set to true.
        return !loggable && !forced ? NOOP : new LevelLogger(level, forced, (byte) 0);
    }

    public interface LogApi extends LogCallApi<LogApi> {

    }

    static final class DisabledApi extends LogCallApi.Disabled<LogApi> implements LogApi {
        private DisabledApi() {
        }

        DisabledApi(byte b) {
            this();
        }
    }

    final class LevelLogger extends LogRecordContext implements LogApi {
        private LoggerImpl logger;

        @Override
        protected final BaseLogger getLogger() {
            return this.logger;
        }

        private LevelLogger(Level level, boolean shouldEnable) {
            super(level, shouldEnable);
            // Keeps the enclosing instance, so getLogger returns the logger that created this
            // context.
            this.logger = LoggerImpl.this;
        }

        @Override
        protected final LogSiteInfo getLogSiteInfo() {
            return LogSiteInfos.getDefault();
        }

        LevelLogger(Level level, boolean shouldEnable, byte b) {
            this(level, shouldEnable);
        }
    }

    public static LoggerImpl forCallingClass() {
        return new LoggerImpl(LogPlatform.getBackend(LogPlatform.getCallerLocator().findLoggingClassName(LoggerImpl.class)));
    }

    private LoggerImpl(LoggingBackend backend) {
        super(backend);
    }
}
