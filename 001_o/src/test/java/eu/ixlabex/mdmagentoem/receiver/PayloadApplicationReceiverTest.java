package eu.ixlabex.mdmagentoem.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.WallpaperManager;
import android.app.admin.DevicePolicyManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.os.UserManager;

import eu.ixlabex.mdmagentoem.services.MergerJob;
import eu.ixlabex.mdmagentoem.services.ProfileExpireJob;

import harness.DeviceHarness;
import harness.ManagementServer;
import harness.ShadowWallpaper;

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
import org.robolectric.shadow.api.Shadow;

/** A profile of the stand-in server (stubs/server/data, device 1002) applied by the knob-set state machine. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWallpaper.class)
public class PayloadApplicationReceiverTest {
    private static final File SERVER = new File("stubs/server/data");
    private static final String PROFILE = "mdm.school.example/services/api/v20/mdm/get_payloads/1002.signed.json";
    private static final String CHECK_IN = "pref VaultSharedPreferences Hostname=mdm.school.example;"
            + " pref VaultSharedPreferences BaseUrl=services; pref VaultSharedPreferences DeviceId=1002;"
            + " pref IxlabexAgentPrefs IsEnrolled=true; pref InstallationSharedPreferences InstallationStatus=4; owner; restart; job 17121987";
    private static final String APPLY = "pref VaultSharedPreferences DeviceId=1002; owner; broadcast stateMachineAction --ei payloadUuid 0 --ei payloadType 101"
            + " --component eu.ixlabex.mdmagentoem.receiver.PayloadApplicationReceiver";

    private final DeviceHarness device = new DeviceHarness();
    private final Application app = RuntimeEnvironment.getApplication();
    private final DevicePolicyManager dpm = app.getSystemService(DevicePolicyManager.class);
    private final ComponentName admin = new ComponentName(app, IxlabexAgentDeviceAdminReceiver.class);

    /** Each test is a new process: no check-in is running (the flag lives in the process). */
    @Before
    public void newProcess() {
        AgentState.setRequestRunning(false);
    }

    /** The merged profile holds one restrictions knob set; the state machine starts from state 0. */
    private void storeMergedProfile(String params) {
        storeMergedProfile("RestrictionsKnobSet", params);
    }

    private void storeMergedProfile(String type, String params) {
        PrefsHelper.putString(app, "getPayloadPref", "mergedProfile", "{\"profileId\": -1, \"payloads\": [{\"payloadId\": 1,"
                + " \"payloadType\": \"" + type + "\", \"priority\": 0, \"payloadParams\": " + params + "}]}");
        PrefsHelper.putInt(app, "IxlabexAgentPrefs", "knobSetStateMachine", 0);
    }

    private int state() {
        return PrefsHelper.getInt(app, "IxlabexAgentPrefs", "knobSetStateMachine");
    }

    private File serverWithProfile(String payloads, String validity) throws Exception {
        File server = ManagementServer.copyOf(SERVER);
        Files.writeString(new File(server, PROFILE).toPath(), "{\"resultCode\": 0, \"profiles\": [{\"profileId\": 8, \"crc\": 2"
                + validity + ", \"payloads\": [" + payloads + "]}], \"logicVersion\": 1, \"crc\": 9}");
        return server;
    }

    @Test
    public void checkInAppliesRestrictionsPermissionsAndPasscode() throws Exception {
        device.run(CHECK_IN, SERVER);

        assertTrue(dpm.getCameraDisabled(admin));
        assertTrue(app.getSystemService(UserManager.class).hasUserRestriction(UserManager.DISALLOW_INSTALL_UNKNOWN_SOURCES));
        assertEquals(DevicePolicyManager.PERMISSION_POLICY_AUTO_DENY, dpm.getPermissionPolicy(admin));
        assertEquals(DevicePolicyManager.PASSWORD_QUALITY_NUMERIC, dpm.getPasswordQuality(admin));
        assertEquals(6, dpm.getPasswordMinimumLength(admin));
        assertEquals(3, core.PrefsHelper.getStringList(app, "getPayloadPref", "lastKnobsetCrc").size());
        assertEquals(12, state());
    }

    @Test
    public void restrictionsKnobSetTurnsTheCameraOff() throws Exception {
        storeMergedProfile("{\"allowCamera\": false}");

        device.run(APPLY, SERVER);

        assertTrue(dpm.getCameraDisabled(admin));
        assertEquals(12, state());
    }

    @Test
    public void restrictionsKnobSetWithANullValueStillFinishes() throws Exception {
        storeMergedProfile("{\"accessibilityTools\": null, \"allowCamera\": false}");

        device.run(APPLY, SERVER);

        assertTrue(dpm.getCameraDisabled(admin));
        assertEquals(12, state());
    }

    @Test
    public void passcodeKnobSetKeepsTheSecureCameraOffBesideTheBiometrics() throws Exception {
        storeMergedProfile("PasscodeKnobSet", "{\"devicePasswordQuality\": 131072, \"minLength\": 6, \"allowSecureCamera\": false}");

        device.run(APPLY, SERVER);

        assertTrue((dpm.getKeyguardDisabledFeatures(admin) & DevicePolicyManager.KEYGUARD_DISABLE_SECURE_CAMERA) != 0);
    }

    @Test
    public void restrictionsKnobSetSetsTheUserRestrictionsOfItsRules() throws Exception {
        storeMergedProfile("{\"allowExternalMedia\": false, \"allowNetworkReset\": false, \"allowConfigCredentials\": false,"
                + " \"allowUsbFileTransfer\": false, \"allowAppsControl\": false, \"allowConfigWifi\": false,"
                + " \"allowConfigMobileNetworks\": false, \"allowSwitchUser\": false,"
                + " \"allowWallpaperModification\": false, \"allowAirplaneMode\": false, \"locationPrecisionDefaultValue\": 3}");

        device.run(APPLY, SERVER);

        UserManager um = app.getSystemService(UserManager.class);
        for (String restriction : new String[] {"no_physical_media", "no_network_reset", "no_config_credentials",
                "no_usb_file_transfer", "no_control_apps", "no_config_wifi", "no_config_mobile_networks", "no_user_switch",
                "no_set_wallpaper", "no_airplane_mode"}) {
            assertTrue(restriction, um.hasUserRestriction(restriction));
        }
        assertEquals(3, PrefsHelper.getInt(app, "getPayloadPref", "locationPrecisionDefaultValue"));
        assertEquals(12, state());
    }

    @Test
    public void runtimePermissionsWithoutADefaultLeaveTheChoiceToTheUser() throws Exception {
        storeMergedProfile("RuntimePermissionsKnobSet", "{\"locationPrivacy\": false}");

        device.run(APPLY, SERVER);

        assertEquals(DevicePolicyManager.PERMISSION_POLICY_PROMPT, dpm.getPermissionPolicy(admin));
        assertEquals(12, state());
    }

    @Test
    public void wallpaperKnobSetSetsTheImageOfItsUrl() throws Exception {
        storeMergedProfile("WallpaperKnobSet", "{\"imageUrl\": \"https://mdm.school.example/files/wallpaper.png\"}");

        device.run(APPLY, SERVER);

        ShadowWallpaper wallpaper = Shadow.extract(WallpaperManager.getInstance(app));
        assertNotNull(wallpaper.getWallpaperBitmap());
        assertEquals(12, state());
    }

    @Test
    public void unchangedKnobSetIsNotAppliedAgainUnlessTheCrcIsOverridden() throws Exception {
        storeMergedProfile("{\"allowCamera\": false}");
        device.run(APPLY, SERVER);
        dpm.setCameraDisabled(admin, false);

        storeMergedProfile("{\"allowCamera\": false}");
        device.run(APPLY, SERVER);
        assertFalse(dpm.getCameraDisabled(admin));
        assertEquals(1, core.PrefsHelper.getStringList(app, "getPayloadPref", "lastKnobsetCrc").size());

        storeMergedProfile("{\"allowCamera\": false}");
        PrefsHelper.putBoolean(app, "IxlabexAgentPrefs", "hasToOverrideCRC", true);
        device.run(APPLY, SERVER);
        assertTrue(dpm.getCameraDisabled(admin));
    }

    @Test
    public void expiredProfileIsNotApplied() throws Exception {
        File server = serverWithProfile("{\"payloadId\": 81, \"payloadType\": \"RestrictionsKnobSet\","
                + " \"payloadParams\": {\"allowCamera\": false}}", ", \"expirationDate\": \"2001-01-01T00:00:00Z\"");

        device.run(CHECK_IN, server);

        assertFalse(dpm.getCameraDisabled(admin));
        assertFalse(PrefsHelper.getJson(app, "getPayloadPref", "lastProfilesApplied").has("8"));
        assertEquals(12, state());
    }

    @Test
    public void profileExpiryJobDropsTheProfileAndMergesAgain() throws Exception {
        File server = serverWithProfile("{\"payloadId\": 81, \"payloadType\": \"RestrictionsKnobSet\","
                + " \"payloadParams\": {\"allowCamera\": false}}", ", \"expirationDate\": \"2099-01-01T00:00:00Z\"");
        device.run(CHECK_IN, server);
        assertTrue(PrefsHelper.getString(app, "getPayloadPref", "mergedProfile").contains("allowCamera"));
        JobInfo expiry = app.getSystemService(JobScheduler.class).getAllPendingJobs().stream()
                .filter(job -> job.getService().getClassName().equals(ProfileExpireJob.class.getName())).findFirst().get();
        assertEquals(8, expiry.getExtras().getInt("profileID"));

        device.run("job " + expiry.getId(), server);

        assertFalse(PrefsHelper.getString(app, "getPayloadPref", "mergedProfile").contains("allowCamera"));
        assertFalse(PrefsHelper.getJson(app, "getPayloadPref", "lastProfilesApplied").has("8"));
    }

    @Test
    public void profileExpiryJobRunsAtTheEarlierOfItsTwoDeadlines() throws Exception {
        String start = java.time.Instant.now().minusSeconds(60).truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString();
        File server = serverWithProfile("{\"payloadId\": 81, \"payloadType\": \"RestrictionsKnobSet\","
                + " \"payloadParams\": {\"allowCamera\": false}}", ", \"expirationDate\": \"2099-01-01T00:00:00Z\", \"durationStart\": \""
                + start + "\", \"durationSeconds\": 3600");
        device.run(CHECK_IN, server);

        JobInfo expiry = app.getSystemService(JobScheduler.class).getAllPendingJobs().stream()
                .filter(job -> job.getService().getClassName().equals(ProfileExpireJob.class.getName())).findFirst().get();
        assertTrue(expiry.getMinLatencyMillis() <= 3600 * 1000L);
    }

    @Test
    public void profileStartingLaterIsMergedByTheCronJobAtItsStart() throws Exception {
        java.time.Instant startAt = java.time.Instant.now().plusSeconds(8).truncatedTo(java.time.temporal.ChronoUnit.SECONDS);
        String start = startAt.toString();
        File server = serverWithProfile("{\"payloadId\": 81, \"payloadType\": \"RestrictionsKnobSet\","
                + " \"payloadParams\": {\"allowCamera\": false}}", ", \"durationStart\": \"" + start + "\", \"durationSeconds\": 3600");
        device.run(CHECK_IN, server);
        assertFalse(dpm.getCameraDisabled(admin));
        JobInfo cron = app.getSystemService(JobScheduler.class).getAllPendingJobs().stream()
                .filter(job -> job.getService().getClassName().equals(MergerJob.class.getName())).findFirst().get();
        assertEquals("cronJob", cron.getExtras().getString("jobType"));

        Thread.sleep(Math.max(0, startAt.toEpochMilli() - System.currentTimeMillis() + 500));
        device.run("job " + cron.getId(), server);

        assertTrue(dpm.getCameraDisabled(admin));
    }

    @Test
    public void malformedKnobSetIsReportedToTheServer() throws Exception {
        File server = serverWithProfile("{\"payloadId\": 83, \"payloadType\": \"PasscodeKnobSet\","
                + " \"payloadParams\": {\"minLength\": \"six\"}}", "");

        device.run(CHECK_IN, server);

        String report = device.received().stream().filter(line -> line.contains("/mdm/report_error")).findFirst().orElse("");
        assertTrue(report, report.contains("PasscodeKnobSet") && report.contains("83"));
        assertEquals(12, state());
    }
}
