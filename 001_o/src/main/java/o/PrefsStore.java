package o;

/** Another name the callers use for {@link PrefsHelper}. */
public class PrefsStore extends PrefsHelper {
}
