package core;

import eu.ixlabex.mdmagentoem.R;

/**
 * Shown after provisioning a work profile on a company-owned device, or when a new user is set up
 * (extra MUwhereFrom names the starter).
 */
public class CopeSetupActivity extends SetupNoticeActivity {

    @Override
    protected int titleRes() {
        return R.string.cope_setup_title;
    }

    @Override
    protected int messageRes() {
        return R.string.cope_setup_message;
    }
}
