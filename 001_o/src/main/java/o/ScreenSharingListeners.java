package o;

import android.content.Intent;
import android.view.View;

/** The support screen's screen-sharing banner. */
public class ScreenSharingListeners {

    /** Stops the session as the sharing notification's stop action does. */
    public static final class CardClickListener implements View.OnClickListener {
        private final SupportFragment fragment;

        public CardClickListener(SupportFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            Intent stop = new Intent("screen_sharing_receiver_stop");
            stop.setClassName(v.getContext(), "eu.ixlabex.mdmagentoem.receiver.ScreenSharingReceiver");
            v.getContext().sendBroadcast(stop);
            v.setEnabled(false);
        }
    }
}
