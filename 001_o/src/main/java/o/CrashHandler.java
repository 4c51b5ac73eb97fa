package o;

/** Another name the callers use for {@link CrashReporter} (which is final, so this hands on). */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private final CrashReporter reporter;

    public CrashHandler(String origin) {
        reporter = new CrashReporter(origin);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        reporter.uncaughtException(thread, e);
    }
}
