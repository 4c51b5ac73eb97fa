/*
 * Dispatches hub messages by their "name" string and "params" bundle: params whose "_o" is "clx"
 * go to clxReceiver and all others go to defaultReceiver. Messages without a name, or whose chosen
 * receiver is null, are dropped; missing params become an empty Bundle, and the int argument is
 * not consulted.
 */
package o;

import android.os.Bundle;

final class RoutingCallback implements EventHub.Listener {
    EventReceiver clxReceiver;
    EventReceiver defaultReceiver;

    @Override
    public final void onMessage(int i, Bundle bundle) {
        DebugLog.get();
        String name = bundle.getString("name");
        if (name != null) {
            Bundle bundle2 = bundle.getBundle("params");
            if (bundle2 == null) {
                bundle2 = new Bundle();
            }
            EventReceiver receiver;
            if ("clx".equals(bundle2.getString("_o"))) {
                receiver = this.clxReceiver;
            } else {
                receiver = this.defaultReceiver;
            }
            if (receiver != null) {
                receiver.onEvent(name, bundle2);
            }
        }
    }
}
