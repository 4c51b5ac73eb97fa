package core;

import eu.ixlabex.mdmagentoem.R;

/** Shown after provisioning a fully managed device with a personal profile. */
public class FullyManagedActivity extends SetupNoticeActivity {

    @Override
    protected int titleRes() {
        return R.string.fully_managed_title;
    }

    @Override
    protected int messageRes() {
        return R.string.fully_managed_message;
    }
}
