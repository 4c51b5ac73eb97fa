package common;

/** Another name the callers use for {@link o.LocalBroadcaster}. */
public class LocalBroadcaster extends o.LocalBroadcaster {

    private LocalBroadcaster(android.content.Context context) {
        super(context);
    }
}
