package core;

/** Another name the callers use for {@link o.RequestListener}. */
public interface RequestListener extends o.RequestListener {
}
