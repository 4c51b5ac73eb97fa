package agent;

/** Another name the callers use for {@link o.CrashHandler}. */
public class LoggingExceptionHandler extends o.CrashHandler {

    public LoggingExceptionHandler(String origin) {
        super(origin);
    }
}
