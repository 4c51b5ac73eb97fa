package o;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * The logging platform bundled with the app: each logger's statements go to java.util.logging
 * under its name, and callers are found on the stack.
 */
public final class DefaultLogPlatform extends LogPlatform {
    @Override
    protected CallerLocator createCallerLocator() {
        return new StackCallerLocator();
    }

    @Override
    protected LoggingBackend createBackend(String loggerName) {
        return new SystemBackend(Logger.getLogger(loggerName.replace('$', '.')));
    }

    /** Finds the caller as the first frame above the frames of a given class. */
    static final class StackCallerLocator extends CallerLocator {
        @Override
        public LogSite findCallSite(Class<?> casterClass) {
            final StackTraceElement frame = callerOf(casterClass.getName());
            if (frame == null) {
                return LogSite.UNKNOWN;
            }
            return new LogSite() {
                @Override
                public String getClassName() {
                    return frame.getClassName();
                }

                @Override
                public int getLine() {
                    return Math.max(frame.getLineNumber(), 0);
                }

                @Override
                public String getFileName() {
                    return frame.getFileName();
                }

                @Override
                public String getMethodName() {
                    return frame.getMethodName();
                }
            };
        }

        @Override
        public String findLoggingClassName(Class<? extends BaseLogger> argumentClass) {
            StackTraceElement frame = callerOf(argumentClass.getName());
            if (frame == null) {
                throw new IllegalStateException("no caller found on the stack for: " + argumentClass.getName());
            }
            return frame.getClassName();
        }

        private static StackTraceElement callerOf(String className) {
            boolean seen = false;
            for (StackTraceElement frame : new Throwable().getStackTrace()) {
                if (frame.getClassName().equals(className)) {
                    seen = true;
                } else if (seen) {
                    return frame;
                }
            }
            return null;
        }
    }

    static final class SystemBackend extends LoggingBackend {
        private final Logger logger;

        SystemBackend(Logger logger) {
            this.logger = logger;
        }

        @Override
        public String getLoggerName() {
            return logger.getName();
        }

        @Override
        public boolean isLoggable(Level level) {
            return logger.isLoggable(level);
        }

        @Override
        public void log(LogRecordContext record) {
            LogRecord logRecord = new LogRecord(record.getLevel(), record.getFormattedMessage());
            logRecord.setLoggerName(logger.getName());
            logRecord.setMillis(TimeUnit.NANOSECONDS.toMillis(record.getTimestampNanos()));
            LogSite site = record.getLogSite();
            logRecord.setSourceClassName(site.getClassName());
            logRecord.setSourceMethodName(site.getMethodName());
            logger.log(logRecord);
        }
    }
}
