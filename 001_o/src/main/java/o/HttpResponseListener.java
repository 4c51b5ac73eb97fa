package o;

/** Another name the callers use for {@link RequestListener}. */
public interface HttpResponseListener extends RequestListener {
}
