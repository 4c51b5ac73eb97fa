package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.pm.ShortcutManager;
import android.os.Environment;
import android.os.Process;

import agent.ActionStore;

import eu.ixlabex.mdmagentoem.receiver.IxlabexAgentDeviceAdminReceiver;

import harness.DeviceHarness;
import harness.ManagementServer;
import harness.ShadowDevicePolicy;

import java.io.File;
import java.nio.file.Files;

import o.AgentState;
import o.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** Remote commands: the agent's own commands to the dispatcher, and the server's actions in the check-in answer. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDevicePolicy.class)
public class CommandReceiverTest {
    private static final File SERVER = new File("stubs/server/data");
    private static final String ENROLLED = "pref VaultSharedPreferences Hostname=mdm.school.example;"
            + " pref VaultSharedPreferences BaseUrl=services; pref VaultSharedPreferences DeviceId=1001;"
            + " pref IxlabexAgentPrefs IsEnrolled=true; pref InstallationSharedPreferences InstallationStatus=4; owner; restart; ";
    private static final String CHECK_IN = "job 17121987; wait 3";
    private static final String MDM = "mdm.school.example/services/api/v20/mdm/";

    private final DeviceHarness device = new DeviceHarness();
    private final Application app = RuntimeEnvironment.getApplication();
    private final DevicePolicyManager dpm = app.getSystemService(DevicePolicyManager.class);

    /** Each test is a new process: no check-in is running (the flag lives in the process). */
    @Before
    public void newProcess() {
        AgentState.setRequestRunning(false);
    }

    /** A copy of the stand-in's folder whose check-in answer carries these actions. */
    private File serverWithActions(String actions) throws Exception {
        File server = ManagementServer.copyOf(SERVER);
        Files.writeString(new File(server, MDM + "get_payloads/default.signed.json").toPath(),
                "{\"resultCode\": 0, \"profiles\": [], \"logicVersion\": 1, \"crc\": 1, \"actions\": [" + actions + "]}");
        return server;
    }

    private boolean received(String text) {
        return device.received().stream().anyMatch(line -> line.contains(text));
    }

    @Test
    public void updateInfosCommandToTheDispatcherPostsTheDeviceInfo() throws Exception {
        device.run(ENROLLED + "broadcast run --es COMMAND updateInfosCommand --component core.CommandReceiver; wait 3", SERVER);

        assertTrue(received("/mdm/update_device_info"));
    }

    @Test
    public void restrictionCommandRunsTheBooleanPolicyOfItsKey() throws Exception {
        device.run(ENROLLED + "broadcast run --es COMMAND restrictionCommand --es RESTRICTION allowDataRoaming --ez PARAM false"
                + " --component core.CommandReceiver", SERVER);

        assertTrue(app.getSystemService(android.os.UserManager.class).hasUserRestriction("no_data_roaming"));
    }

    @Test
    public void unknownCommandIsOnlyLogged() throws Exception {
        device.run(ENROLLED + "broadcast run --es COMMAND noSuchCommand --component core.CommandReceiver", SERVER);

        assertTrue(ShadowLog.getLogsForTag("CommandReceiver").get(0).msg.startsWith("No handler for noSuchCommand"));
        assertTrue(device.received().isEmpty());
    }

    @Test
    public void deviceInfoActionPostsTheDeviceInfoAndEndsTheQueue() throws Exception {
        device.run(ENROLLED + CHECK_IN, serverWithActions("{\"actionId\": \"12\", \"actionType\": \"UpdateInfosAction\", \"actionParams\": {}}"));

        assertTrue(received("/mdm/update_device_info"));
        assertTrue(ActionStore.allActionsApplied(app));
        assertFalse(received("/mdm/report_error"));
    }

    @Test
    public void certificateActionInstallsTheCertificate() throws Exception {
        device.run(ENROLLED + CHECK_IN, serverWithActions("{\"actionId\": \"11\", \"actionType\": \"InstallCertAction\", \"actionParams\": {\"certData\": \"AQIDBA==\"}}"));

        ComponentName admin = new ComponentName(app, IxlabexAgentDeviceAdminReceiver.class);
        assertTrue(dpm.hasCaCertInstalled(admin, new byte[] {1, 2, 3, 4}));
        assertFalse(received("/mdm/report_error"));
    }

    @Test
    public void unknownActionIsReportedBackAsAnError() throws Exception {
        device.run(ENROLLED + CHECK_IN, serverWithActions("{\"actionId\": \"13\", \"actionType\": \"NoSuchAction\", \"actionParams\": {}}"));

        assertTrue(received("/mdm/report_error"));
        assertTrue(ActionStore.allActionsApplied(app));
    }

    @Test
    public void clearDeviceOwnerActionRemovesTheDeviceOwner() throws Exception {
        device.run(ENROLLED + CHECK_IN, serverWithActions("{\"actionId\": \"14\", \"actionType\": \"clearDeviceOwnerAction\", \"actionParams\": {}}"));

        assertFalse(dpm.isDeviceOwnerApp(app.getPackageName()));
        assertTrue(ActionStore.allActionsApplied(app));
        assertFalse(received("/mdm/report_error"));
    }

    @Test
    public void lockDeviceActionLocksTheScreen() throws Exception {
        device.run(ENROLLED + CHECK_IN, serverWithActions("{\"actionId\": \"15\", \"actionType\": \"LockDeviceAction\", \"actionParams\": {\"lock\": true}}"));

        assertTrue(app.getSystemService(KeyguardManager.class).isKeyguardLocked());
        assertTrue(ActionStore.allActionsApplied(app));
    }

    @Test
    public void passcodeCommandSetsThePasswordPolicy() throws Exception {
        device.run(ENROLLED + "broadcast run --es COMMAND passcodeCommand --ei minLength 6 --ei devicePasswordQuality 131072 --component core.CommandReceiver", SERVER);

        ComponentName admin = new ComponentName(app, IxlabexAgentDeviceAdminReceiver.class);
        assertEquals(6, dpm.getPasswordMinimumLength(admin));
    }

    @Test
    public void uninstallActionOfAMissingAppIsReportedAsAnError() throws Exception {
        device.run(ENROLLED + CHECK_IN, serverWithActions("{\"actionId\": \"16\", \"actionType\": \"UninstallApkAction\", \"actionParams\": {\"identifier\": \"com.example.missing\"}}"));

        assertTrue(received("/mdm/report_error {json={\"errors\":[{\"actionId\":\"16\",\"type\":\"UninstallApkAction\""));
        assertTrue(ActionStore.allActionsApplied(app));
    }

    @Test
    public void webclipActionAddsTheShortcut() throws Exception {
        String pixel = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";
        device.run(ENROLLED + CHECK_IN, serverWithActions("{\"actionId\": \"17\", \"actionType\": \"WebclipAction\", \"actionParams\": "
                + "{\"url\": \"https://school.example/\", \"label\": \"School\", \"base64Img\": \"" + pixel + "\"}}"));

        assertEquals("https://school.example/", app.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0).getId());
        assertTrue(ActionStore.allActionsApplied(app));
    }

    @Test
    public void singleErrorReportReachesTheServer() throws Exception {
        device.run(ENROLLED + "broadcast run --es COMMAND reportError --es actionId 18 --es errorCode E12 --es errorDescription Timeout --component core.CommandReceiver; wait 2", SERVER);

        assertTrue(received("%E12% - Timeout"));
    }

    @Test
    public void globalProxyCommandSetsTheProxyOnceItAnswers() throws Exception {
        device.run(ENROLLED + "broadcast run --es COMMAND globalProxyCommand --es HOST_PARAM 10.0.0.5 --ei PORT_PARAM 3128 --component core.CommandReceiver; wait 2", SERVER);

        assertEquals(3128, ShadowDevicePolicy.globalProxy().getPort());
    }

    @Test
    public void commandsInTheServersFolderAreCarriedOut() throws Exception {
        device.run(ENROLLED.replace("DeviceId=1001", "DeviceId=1007") + CHECK_IN, SERVER);

        assertTrue(dpm.hasCaCertInstalled(null, new byte[] {1, 2, 3, 4}));
        assertTrue(app.getSystemService(KeyguardManager.class).isKeyguardLocked());
        assertTrue(received("/mdm/update_device_info"));
        assertFalse(dpm.isDeviceOwnerApp(app.getPackageName()));
        assertFalse(received("/mdm/report_error"));
    }

    @Test
    public void removeFileActionDeletesTheFileInTheAgentsFolder() throws Exception {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "IxlabexAgent/notes.txt");
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), "x");
        device.run(ENROLLED + CHECK_IN, serverWithActions("{\"actionId\": \"19\", \"actionType\": \"RemoveFileAction\", \"actionParams\": {\"path\": \"notes.txt\"}}"));

        assertFalse(file.exists());
        assertFalse(received("/mdm/report_error"));
    }

    @Test
    public void deleteUserActionWithoutAUserIdIsReportedAsAnError() throws Exception {
        device.run(ENROLLED + CHECK_IN, serverWithActions("{\"actionId\": \"20\", \"actionType\": \"DeleteUser\", \"actionParams\": {\"userType\": 2}}"));

        assertTrue(received("/mdm/report_error {json={\"errors\":[{\"actionId\":\"20\""));
        assertTrue(ActionStore.allActionsApplied(app));
    }

    @Test
    public void logoutUserActionOfTheDeviceOwnerSwitchesBackToItsUser() throws Exception {
        device.run(ENROLLED + CHECK_IN, serverWithActions("{\"actionId\": \"21\", \"actionType\": \"LogoutUser\", \"actionParams\": {}}"));

        assertEquals(Process.myUserHandle(), ShadowDevicePolicy.switchedTo());
        assertFalse(received("/mdm/report_error"));
    }

    @Test
    public void checkDateTimeActionStoresTheServersTimeOffset() throws Exception {
        File server = serverWithActions("{\"actionId\": \"22\", \"actionType\": \"CheckDateTimeAction\", \"actionParams\": {}}");
        Files.writeString(new File(server, MDM + "get_date_time/default.signed.json").toPath(), "{\"currentDateTime\": \"2001-01-01T00:00:00Z\"}");
        device.run(ENROLLED + CHECK_IN, server);

        long offset = PrefsHelper.getJson(app, "IxlabexAgentPrefs", "timeSyncFromCheckDateTime").getLong("currentTimeOffset");
        assertTrue(offset < -365L * 24 * 3600 * 1000);
        assertFalse(received("/mdm/report_error"));
    }
}
