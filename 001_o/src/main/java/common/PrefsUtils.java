package common;

/** Another name the callers use for {@link o.PrefsUtils}. */
public class PrefsUtils extends o.PrefsUtils {
}
