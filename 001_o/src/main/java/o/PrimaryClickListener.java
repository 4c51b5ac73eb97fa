package o;

import android.view.View;

import eu.ixlabex.mdmagentoem.activity.ScreenSharingActivity;

/** Allow on the remote-access approval screen: the sharing starts. */
public final class PrimaryClickListener implements View.OnClickListener {
    private final FirewallRuleApprovalFragment fragment;

    public PrimaryClickListener(FirewallRuleApprovalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getLoading().setVisibility(View.VISIBLE);
        ((ScreenSharingActivity) fragment.getActivity()).allow();
    }
}
