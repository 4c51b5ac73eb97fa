package common;

/** Another name the callers use for {@link o.CrashHandler}. */
public class CrashHandler extends o.CrashHandler {

    public CrashHandler(String origin) {
        super(origin);
    }
}
