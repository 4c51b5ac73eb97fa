package core;

/** Another name the callers use for {@link o.PrefStore}. */
public class PrefStore extends o.PrefStore {
}
