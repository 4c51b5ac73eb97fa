package common;

/** Another name the callers use for {@link o.PrefsHelper}. */
public class PrefsHelper extends o.PrefsHelper {
}
