package agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.pm.PackageInstaller;
import android.os.Bundle;

import eu.ixlabex.mdmagentoem.receiver.IxlabexAgentDeviceAdminReceiver;

import harness.DeviceHarness;
import harness.ManagementServer;
import harness.ShadowDevicePolicy;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import o.AgentState;
import o.AppHidingPayload;
import o.PrefsHelper;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app payloads of a profile of the stand-in server (stubs/server/data, device 1004): install, hide, configure, allow. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDevicePolicy.class)
public class AppPayloadsTest {
    private static final File SERVER = new File("stubs/server/data");
    private static final String PROFILE = "mdm.school.example/services/api/v20/mdm/get_payloads/1004.signed.json";
    private static final String CHECK_IN = "pref VaultSharedPreferences Hostname=mdm.school.example;"
            + " pref VaultSharedPreferences BaseUrl=services; pref VaultSharedPreferences DeviceId=1004;"
            + " pref IxlabexAgentPrefs IsEnrolled=true; pref InstallationSharedPreferences InstallationStatus=4;"
            + " owner; app com.example.notes; app com.example.games; restart; job 17121987; wait 3";

    private final DeviceHarness device = new DeviceHarness();
    private final Application app = RuntimeEnvironment.getApplication();
    private final DevicePolicyManager dpm = app.getSystemService(DevicePolicyManager.class);
    private final ComponentName admin = new ComponentName(app, IxlabexAgentDeviceAdminReceiver.class);

    @Before
    public void newProcess() {
        AgentState.setRequestRunning(false);
    }

    private File serverWith(String from, String to) throws Exception {
        File server = ManagementServer.copyOf(SERVER);
        Path profile = new File(server, PROFILE).toPath();
        Files.writeString(profile, Files.readString(profile).replace(from, to));
        return server;
    }

    private String reportedErrors() {
        return String.join("\n", device.received().stream().filter(line -> line.contains("/mdm/report_error")).toArray(String[]::new));
    }

    @Test
    public void checkInInstallsTheApkHidesAnAppConfiguresOneAndAllowsTwo() throws Exception {
        device.run(CHECK_IN, SERVER);

        PackageInstaller.SessionInfo session = app.getPackageManager().getPackageInstaller().getAllSessions().get(0);
        assertEquals("com.example.quiz", session.getAppPackageName());
        assertTrue(PrefsHelper.getStringList(app, "IxlabexAgentPrefs", "installedApks").contains("com.example.quiz"));
        assertTrue(dpm.isApplicationHidden(admin, "com.example.games"));
        assertFalse(dpm.isApplicationHidden(admin, "com.example.notes"));
        assertFalse(dpm.isApplicationHidden(admin, "com.example.quiz"));
        Bundle config = dpm.getApplicationRestrictions(admin, "com.example.notes");
        assertEquals("notes.school.example", config.getString("server"));
        assertEquals(20, config.getInt("maxPages"));
        assertEquals("", reportedErrors());
    }

    @Test
    public void twoApksDownloadingAtOnceAreBothInstalled() throws Exception {
        device.run(CHECK_IN, serverWith("\"actions\": [", "\"actions\": [{\"actionId\": \"402\", \"actionType\": \"InstallApkAction\","
                + " \"actionParams\": {\"url\": \"https://mdm.school.example/apps/quiz.apk\"}}, "));

        assertEquals(2, app.getPackageManager().getPackageInstaller().getAllSessions().size());
    }

    @Test
    public void apkUrlAnswering404IsReportedAsADownloadFailure() throws Exception {
        device.run(CHECK_IN, serverWith("apps/quiz.apk", "apps/missing.apk"));

        assertTrue(app.getPackageManager().getPackageInstaller().getAllSessions().isEmpty());
        assertTrue(reportedErrors(), reportedErrors().contains("DOWNLOAD FAIL"));
    }

    @Test
    public void uninstallActionRemovesTheApp() throws Exception {
        device.run("pref VaultSharedPreferences DeviceId=1004; owner; app com.example.games; broadcast run --es actionType UninstallApkAction --es actionId 9"
                + " --es identifier com.example.games --component core.CommandReceiver", SERVER);

        assertTrue(app.getPackageManager().getInstalledPackages(0).stream().noneMatch(p -> p.packageName.equals("com.example.games")));
        assertEquals("", reportedErrors());
    }

    @Test
    public void managedConfigForAnAppNotInstalledIsReported() throws Exception {
        device.run(CHECK_IN, serverWith("{\\\"com.example.notes\\\"", "{\\\"com.example.absent\\\""));

        assertTrue(reportedErrors(), reportedErrors().contains("ManagedConfigKnobSet"));
        assertTrue(dpm.getApplicationRestrictions(admin, "com.example.notes").isEmpty());
    }

    @Test
    public void managedConfigWithAnItemWithoutValueKeepsTheAppsConfig() throws Exception {
        Bundle old = new Bundle();
        old.putString("server", "old.school.example");
        shadowOf(dpm).setDeviceOwner(admin);
        dpm.setApplicationRestrictions(admin, "com.example.notes", old);

        device.run(CHECK_IN, serverWith("{\\\"key\\\": \\\"maxPages\\\", \\\"value\\\": 20}", "{\\\"key\\\": \\\"maxPages\\\"}"));

        assertEquals("old.school.example", dpm.getApplicationRestrictions(admin, "com.example.notes").getString("server"));
        assertTrue(reportedErrors(), reportedErrors().contains("ManagedConfigKnobSet"));
    }

    @Test
    public void withoutAnAllowListOnlyTheBlacklistedAppIsHidden() throws Exception {
        device.run(CHECK_IN, serverWith("{\"allowedApps\": [\"com.example.notes\", \"com.example.quiz\"]}",
                "{\"blacklistedApps\": [\"com.example.games\"]}"));

        assertTrue(dpm.isApplicationHidden(admin, "com.example.games"));
        assertFalse(dpm.isApplicationHidden(admin, "com.example.notes"));
    }

    @Test
    public void passwordNonCompliantModeHidesAllButTheAppLockApps() throws Exception {
        device.run("owner; app com.example.notes; app com.example.quiz; app com.example.games", SERVER);
        PrefsHelper.putString(app, "IxlabexAgentPrefs", "installedApp", "[\"com.example.notes\", \"com.example.quiz\", \"com.example.games\"]");
        PrefsHelper.putJson(app, "getPayloadPref", "appLockIdentifiers", new JSONArray().put("com.example.notes").put("com.example.quiz"));

        AppHidingPayload.applyHiddenApps(false);

        assertTrue(dpm.isApplicationHidden(admin, "com.example.games"));
        assertFalse(dpm.isApplicationHidden(admin, "com.example.notes"));
        assertFalse(dpm.isApplicationHidden(admin, "com.example.quiz"));
    }

    @Test
    public void updateOfAStoredAppAddsNoSecondEntry() throws Exception {
        device.run("owner; app com.example.notes", SERVER);
        AppHidingPayload.updateInstalledApp("com.example.notes", true);
        AppHidingPayload.updateInstalledApp("com.example.notes", true);

        assertEquals("[\"com.example.notes\"]", AppHidingPayload.loadInstalledApps().toString());
    }

    @Test
    public void restrictionOfCrossProfileContactsSearchTurnsTheSearchOff() throws Exception {
        device.run("owner; broadcast run --es COMMAND restrictionCommand --es RESTRICTION allowCrossProfileContactsSearch"
                + " --ez PARAM false --component core.CommandReceiver", SERVER);

        assertTrue(dpm.getCrossProfileContactsSearchDisabled(admin));
    }

    @Test
    public void accountWhitelistRemovesTheGoogleAccountsOfOtherDomains() throws Exception {
        AccountManager accounts = AccountManager.get(app);
        shadowOf(accounts).addAccount(new Account("pupil@school.example", "com.google"));
        shadowOf(accounts).addAccount(new Account("someone@other.example", "com.google"));
        PrefsHelper.putString(app, "getPayloadPref", "mergedProfile", "{\"profileId\": -1, \"payloads\": [{\"payloadId\": 95,"
                + " \"payloadType\": \"GoogleDomainsKnobSet\", \"priority\": 0, \"payloadParams\":"
                + " {\"allowedGSuiteDomains\": [\"school.example\"], \"deleteAccountsIfNotDomains\": true}}]}");
        PrefsHelper.putInt(app, "IxlabexAgentPrefs", "knobSetStateMachine", 0);

        device.run("pref VaultSharedPreferences DeviceId=1004; owner; broadcast stateMachineAction --ei payloadUuid 0 --ei payloadType 101"
                + " --component eu.ixlabex.mdmagentoem.receiver.PayloadApplicationReceiver", SERVER);

        assertEquals(1, accounts.getAccountsByType("com.google").length);
        assertEquals("pupil@school.example", accounts.getAccountsByType("com.google")[0].name);
    }

    @Test
    public void accountWhitelistWithoutTheDeleteFlagStoresItsDomains() {
        new AllowedGoogleAccountsPayload("{\"allowedGSuiteDomains\": [\"school.example\"]}");

        assertEquals("[school.example]", AccountRestrictions.getAllowedDomains(app).toString());
    }
}
