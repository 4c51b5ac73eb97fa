package common;

/** Another name the callers use for {@link o.PrefsStore}. */
public class PrefsStore extends o.PrefsStore {
}
