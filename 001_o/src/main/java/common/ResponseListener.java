package common;

/** Another name the callers use for {@link o.RequestListener}. */
public interface ResponseListener extends o.RequestListener {
}
