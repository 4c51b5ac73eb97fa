package common;

import agent.ProvisioningSuccessActivity;

/** Another name the launcher uses for {@link ProvisioningSuccessActivity}. */
public class PostProvisioningActivity extends ProvisioningSuccessActivity {
}
