package o;

/** Another name the callers use for {@link PrefsHelper}. */
public class PrefsUtil extends PrefsHelper {
}
