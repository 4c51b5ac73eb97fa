package app;

/** Another name the callers use for {@link o.RequestListener}. */
public interface HttpRequestListener extends o.RequestListener {
}
