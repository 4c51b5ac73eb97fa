package o;

/** Another name the callers use for {@link RequestListener}. */
public interface RequestCallback extends RequestListener {
}
