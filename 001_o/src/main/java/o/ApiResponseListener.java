package o;

/** Another name the callers use for {@link RequestListener}. */
public interface ApiResponseListener extends RequestListener {
}
