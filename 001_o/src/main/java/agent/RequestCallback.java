package agent;

/** Another name the callers use for {@link o.RequestListener}. */
public interface RequestCallback extends o.RequestListener {
}
