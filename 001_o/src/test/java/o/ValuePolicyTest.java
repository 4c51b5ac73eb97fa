package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.UserManager;

import eu.ixlabex.mdmagentoem.receiver.IxlabexAgentDeviceAdminReceiver;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Boolean restriction policies run through the shared bodies of androidx.activity.R. */
@RunWith(RobolectricTestRunner.class)
public class ValuePolicyTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent lastResult() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        return sent.get(sent.size() - 1);
    }

    @Test
    public void deviceOwnerDisallowsDataRoamingAndReportsSuccess() {
        DevicePolicyManager dpm = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
        shadowOf(dpm).setDeviceOwner(new ComponentName(app, IxlabexAgentDeviceAdminReceiver.class));

        new DataRoamingRestriction(false).release(app);

        UserManager um = (UserManager) app.getSystemService(Context.USER_SERVICE);
        assertTrue(um.hasUserRestriction("no_data_roaming"));
        Intent result = lastResult();
        assertEquals("restrictionInternalQueueBroadcast", result.getAction());
        assertEquals("allowDataRoaming", result.getStringExtra("RESTRICTION_NAME"));
        assertFalse(result.getBooleanExtra("ERROR", true));
    }

    @Test
    public void withoutOwnerRoleThePolicyReportsFailure() {
        new AccountModificationPolicy(true).update(app);

        Intent result = lastResult();
        assertEquals("allowAccountModification", result.getStringExtra("RESTRICTION_NAME"));
        assertTrue(result.getBooleanExtra("ERROR", false));
    }

    @Test
    public void deviceOwnerDisallowsAirplaneMode() {
        DevicePolicyManager dpm = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
        shadowOf(dpm).setDeviceOwner(new ComponentName(app, IxlabexAgentDeviceAdminReceiver.class));

        new AllowAirplaneModeRestriction(false).apply(app);

        UserManager um = (UserManager) app.getSystemService(Context.USER_SERVICE);
        assertTrue(um.hasUserRestriction("no_airplane_mode"));
        assertEquals("allowAirplaneMode", lastResult().getStringExtra("RESTRICTION_NAME"));
    }

    @Test
    public void noValueRestoresTheRestrictedDefault() {
        DevicePolicyManager dpm = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
        shadowOf(dpm).setDeviceOwner(new ComponentName(app, IxlabexAgentDeviceAdminReceiver.class));

        new resetAll(null).read(app);

        UserManager um = (UserManager) app.getSystemService(Context.USER_SERVICE);
        assertTrue(um.hasUserRestriction("no_config_bluetooth"));
        assertEquals("allowBluetoothModification", lastResult().getStringExtra("RESTRICTION_NAME"));
    }

    @Test
    public void appRemovalRuleAddsTheRestrictionWhenDisallowed() {
        DevicePolicyManager dpm = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
        shadowOf(dpm).setDeviceOwner(new ComponentName(app, IxlabexAgentDeviceAdminReceiver.class));

        new AppUninstallRestriction(false).initialize(app);

        UserManager um = (UserManager) app.getSystemService(Context.USER_SERVICE);
        assertTrue(um.hasUserRestriction(UserManager.DISALLOW_UNINSTALL_APPS));
        assertEquals("allowAppRemoval", lastResult().getStringExtra("RESTRICTION_NAME"));
    }

    @Test
    public void userRemovalRuleBlocksAddingAndRemovingUsers() {
        DevicePolicyManager dpm = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
        shadowOf(dpm).setDeviceOwner(new ComponentName(app, IxlabexAgentDeviceAdminReceiver.class));

        new UserRemovalRestriction(false).refresh(app);

        UserManager um = (UserManager) app.getSystemService(Context.USER_SERVICE);
        assertTrue(um.hasUserRestriction("no_remove_user"));
        assertTrue(um.hasUserRestriction("no_add_user"));
        assertEquals("allowRemoveUser", lastResult().getStringExtra("RESTRICTION_NAME"));
    }
}
