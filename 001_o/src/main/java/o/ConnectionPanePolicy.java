package o;

import android.content.Context;
import android.content.Intent;

/**
 * The block of one connection pane (Wi-Fi, Ethernet, hotspot, Bluetooth) of the TV board, as
 * {@link NetworkPanePolicy} applies it for the whole network pane: the pane is blocked or freed
 * only when its state differs from the wanted one.
 */
public final class ConnectionPanePolicy implements PanePolicy {
    private final String paneName;
    private final NetworkType type;
    private final Boolean enabled;

    public ConnectionPanePolicy(String paneName, NetworkType type, Boolean enabled) {
        this.paneName = paneName;
        this.type = type;
        this.enabled = enabled;
    }

    @Override
    public void handleIntent(Intent intent) {
        RuntimeChecks.checkNotNullParameter(intent, "params");
    }

    @Override
    public void read(Context context) {
        RuntimeChecks.checkNotNullParameter(context, "context");
        Boolean touchable = new NetworkPolicyReader(type).read();
        // Blocking is wanted (true) while the pane is still touchable (true), or the reverse.
        if (touchable != null && RuntimeChecks.areEqual(enabled, touchable)) {
            EventDispatcher.getInstance().dispatch(type, !Boolean.TRUE.equals(enabled));
        }
        reportStatus(context, false, null);
    }

    @Override
    public void write(Context context) {
        reportStatus(context, true, null);
    }

    @Override
    public void clear(Context context) {
        reportStatus(context, false, null);
    }

    @Override
    public void reportStatus(Context context, boolean flag, String message) {
        androidx.activity.R.write(this, context, flag, message);
    }

    @Override
    public String getName() {
        return paneName;
    }
}
