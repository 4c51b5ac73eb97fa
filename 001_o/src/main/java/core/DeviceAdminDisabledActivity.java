package core;

import eu.ixlabex.mdmagentoem.R;

/** Shown when the device admin was disabled and the agent's state was cleared. */
public class DeviceAdminDisabledActivity extends SetupNoticeActivity {

    @Override
    protected int titleRes() {
        return R.string.admin_disabled_title;
    }

    @Override
    protected int messageRes() {
        return R.string.admin_disabled_message;
    }

    @Override
    protected boolean continueToLauncher() {
        return false;
    }
}
