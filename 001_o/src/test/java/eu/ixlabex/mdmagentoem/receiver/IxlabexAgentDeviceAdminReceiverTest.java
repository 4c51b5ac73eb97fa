package eu.ixlabex.mdmagentoem.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.admin.DevicePolicyManager;
import android.content.Intent;

import core.CopeSetupActivity;
import core.DeviceAdminDisabledActivity;
import core.FullyManagedActivity;

import harness.DeviceHarness;
import harness.ShadowPostingWebView;

import java.io.File;

import o.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The system's device-policy callbacks, sent as the system sends them, and what the agent does with them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPostingWebView.class)
public class IxlabexAgentDeviceAdminReceiverTest {
    private static final File SERVER = new File("stubs/server/data");
    private static final String TO_ADMIN = " --component .receiver.IxlabexAgentDeviceAdminReceiver";
    private static final String PROVISIONED = "owner; broadcast android.app.action.PROFILE_PROVISIONING_COMPLETE" + TO_ADMIN;

    private final DeviceHarness device = new DeviceHarness();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void provisioningWithAConfigurationStoresItAndOpensTheFullyManagedScreen() throws Exception {
        device.run(PROVISIONED + " --admin-es profile_extra_data {'ixlabex_activationCode':'DEMO-1234','DeviceId':7}"
                + " --admin-ez isCopeWorkProfile false", SERVER);

        assertEquals("DEMO-1234", PrefsHelper.getString(app, "SafeSharedPreferences", "ixlabex_activationCode"));
        assertEquals(7, PrefsHelper.getInt(app, "VaultSharedPreferences", "DeviceId"));
        assertEquals(4, PrefsHelper.getInt(app, "InstallationSharedPreferences", "InstallationStatus"));
        assertTrue(PrefsHelper.getBoolean(app, "CopeSharedPreferences", "IsFullyManagedPersonalProfile"));
        assertEquals(FullyManagedActivity.class, device.screen().getClass());
    }

    @Test
    public void provisioningConfigurationStoresTheGsuiteAccountFlag() throws Exception {
        device.run(PROVISIONED + " --admin-es profile_extra_data {'ixlabex_activationCode':'DEMO-1234','isGsuiteAccount':true}", SERVER);

        assertTrue(PrefsHelper.getBoolean(app, "InstallationSharedPreferences", "isGsuiteAccount"));
    }

    @Test
    public void provisioningOfACopeWorkProfileOpensTheCopeSetup() throws Exception {
        device.run(PROVISIONED + " --admin-ez isCopeWorkProfile true --admin-es AFFILIATION_ID_KEY aff-1"
                + " --admin-ei parentDeviceId 42", SERVER);

        assertTrue(PrefsHelper.getBoolean(app, "CopeSharedPreferences", "IsCope"));
        assertEquals(42, PrefsHelper.getInt(app, "CopeSharedPreferences", "parentDeviceId"));
        assertTrue(app.getSystemService(DevicePolicyManager.class)
                .getAffiliationIds(IxlabexAgentDeviceAdminReceiver.getComponentName(app)).contains("aff-1"));
        assertEquals(CopeSetupActivity.class, device.screen().getClass());
    }

    @Test
    public void provisioningWithoutAdminExtrasOpensNoSetupScreen() throws Exception {
        device.run(PROVISIONED, SERVER);

        assertTrue(PrefsHelper.getBoolean(app, "IxlabexAgentPrefs", "IsProvisioned"));
        assertNull(device.screen());
    }

    @Test
    public void adminDisabledClearsTheEnrolment() throws Exception {
        device.run("pref IxlabexAgentPrefs IsEnrolled=true; pref InstallationSharedPreferences InstallationStatus=4;"
                + " owner; broadcast android.app.action.DEVICE_ADMIN_DISABLED" + TO_ADMIN, SERVER);

        assertFalse(PrefsHelper.getBoolean(app, "IxlabexAgentPrefs", "IsEnrolled"));
        assertEquals(0, PrefsHelper.getInt(app, "InstallationSharedPreferences", "InstallationStatus"));
        assertEquals(DeviceAdminDisabledActivity.class, device.screen().getClass());
    }

    @Test
    public void passwordExpiringPostsTheExpirationNotification() throws Exception {
        device.run("owner; broadcast android.app.action.ACTION_PASSWORD_EXPIRING --user" + TO_ADMIN, SERVER);

        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(2);
        assertEquals("Password expiration", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Your password set by MDM Agent will expire soon. Please change it.",
                shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void passwordAlreadyExpiredSaysSo() throws Exception {
        DevicePolicyManager dpm = app.getSystemService(DevicePolicyManager.class);
        shadowOf(dpm).setActiveAdmin(IxlabexAgentDeviceAdminReceiver.getComponentName(app));
        shadowOf(dpm).setPasswordExpiration(IxlabexAgentDeviceAdminReceiver.getComponentName(app), 1L);

        device.run("owner; broadcast android.app.action.ACTION_PASSWORD_EXPIRING --user" + TO_ADMIN, SERVER);

        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(2);
        assertEquals("Your password set by MDM Agent has expired. Please change it now.",
                shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void failedPasswordOfAnEnrolledDeviceWarnsOfTheWipe() throws Exception {
        DevicePolicyManager dpm = app.getSystemService(DevicePolicyManager.class);
        shadowOf(dpm).setActiveAdmin(IxlabexAgentDeviceAdminReceiver.getComponentName(app));
        dpm.setMaximumFailedPasswordsForWipe(IxlabexAgentDeviceAdminReceiver.getComponentName(app), 5);

        device.run("pref VaultSharedPreferences DeviceId=7; owner; broadcast android.app.action.ACTION_PASSWORD_FAILED --user" + TO_ADMIN, SERVER);

        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(102);
        assertEquals("The device is wiped after 5 failed attempts.", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void changedPasswordRequirementsAreAppliedAndThePayloadFinished() throws Exception {
        device.run("owner; broadcast eu.ixlabex.mdmagent.PASSWORD_DEVICE_REQUIREMENTS_CHANGED --ei UUID 5" + TO_ADMIN, SERVER);

        Intent finished = shadowOf(app).getBroadcastIntents().stream()
                .filter(sent -> "finishPayloadAction".equals(sent.getAction())).findFirst().get();
        assertEquals(5, finished.getIntExtra("payloadUuid", -1));
    }

    @Test
    public void adminEnabledForANewUserOpensTheCopeSetup() throws Exception {
        device.run("owner; broadcast android.app.action.DEVICE_ADMIN_ENABLED --es newUserDataPack #MULTIUSER"
                + " --ei parentDeviceId 3" + TO_ADMIN, SERVER);

        assertTrue(PrefsHelper.getBoolean(app, "CopeSharedPreferences", "IsSecondaryUser"));
        assertEquals(3, PrefsHelper.getInt(app, "CopeSharedPreferences", "parentDeviceId"));
        assertEquals(CopeSetupActivity.class, device.screen().getClass());
    }

    @Test
    public void installedAppOfAnEnrolledDeviceAsksForTheAllowedAppsCommand() throws Exception {
        device.run("pref VaultSharedPreferences DeviceId=7; owner;"
                + " broadcast android.intent.action.PACKAGE_ADDED --data package:com.example.notes" + TO_ADMIN, SERVER);

        assertEquals("IxlabexAgentDeviceAdminReceiver", commandCaller("allowedAppsCommand"));
    }

    @Test
    public void installedAppOfADeviceNotEnrolledAsksForNothing() throws Exception {
        device.run("owner; broadcast android.intent.action.PACKAGE_ADDED --data package:com.example.notes" + TO_ADMIN, SERVER);

        assertNull(commandCaller("allowedAppsCommand"));
    }

    @Test
    public void removedAccountOfAnOwnedDeviceAsksForAnInfoUpdate() throws Exception {
        device.run("owner; broadcast android.accounts.action.ACCOUNT_REMOVED" + TO_ADMIN, SERVER);

        assertEquals("IxlabexAgentDeviceAdminReceiver", commandCaller("updateInfosCommand"));
    }

    @Test
    public void adminServiceRegistersItsReceiversAndHearsNewApps() throws Exception {
        device.run("pref VaultSharedPreferences DeviceId=7; owner; service .services.OreoRegisterService;"
                + " broadcast android.intent.action.PACKAGE_ADDED --data package:com.example.maps", SERVER);

        assertTrue(shadowOf(app).hasReceiverForIntent(new Intent(Intent.ACTION_BATTERY_LOW)));
        assertTrue(shadowOf(app).hasReceiverForIntent(new Intent("profileAppliedAction")));
        assertEquals("OreoRegisterService", commandCaller("allowedAppsCommand"));
    }

    /** Who sent that command to the command dispatcher, or null if nobody did. */
    private String commandCaller(String command) {
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if (command.equals(sent.getStringExtra("COMMAND"))) return sent.getStringExtra("caller");
        }
        return null;
    }
}
