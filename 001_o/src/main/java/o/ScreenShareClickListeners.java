package o;

import android.view.View;

import eu.ixlabex.mdmagentoem.activity.ScreenSharingActivity;

/** The buttons of the screen-sharing consent screens. */
public final class ScreenShareClickListeners {

    private ScreenShareClickListeners() {
    }

    /** The permission list's accept button: the host goes on to the allow/deny screen. */
    public static final class AcceptListener implements View.OnClickListener {
        private final PermissionMessagesFragment fragment;

        public AcceptListener(PermissionMessagesFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            ((ScreenSharingActivity) fragment.getActivity()).onPermissionsAccepted();
        }
    }
}
