package o;

import agent.ProvisioningSuccessActivity;

/** Another name the welcome screen uses for {@link ProvisioningSuccessActivity}. */
public class ProvisionedActivity extends ProvisioningSuccessActivity {
    public static final String ACTIVITY_NAME = "ProvisioningSuccessActivity";
}
