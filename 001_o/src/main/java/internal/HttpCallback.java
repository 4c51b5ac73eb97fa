package internal;

/** Another name the callers use for {@link o.RequestListener}. */
public interface HttpCallback extends o.RequestListener {
}
