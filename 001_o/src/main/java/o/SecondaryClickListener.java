package o;

import android.view.View;

import eu.ixlabex.mdmagentoem.activity.ScreenSharingActivity;

/** Deny on the remote-access approval screen: the request ends. */
public final class SecondaryClickListener implements View.OnClickListener {
    private final FirewallRuleApprovalFragment fragment;

    public SecondaryClickListener(FirewallRuleApprovalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ((ScreenSharingActivity) fragment.getActivity()).deny();
    }
}
