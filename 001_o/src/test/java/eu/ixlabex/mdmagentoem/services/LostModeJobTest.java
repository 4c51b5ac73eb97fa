package eu.ixlabex.mdmagentoem.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.admin.DevicePolicyManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Looper;
import android.os.UserManager;

import common.LostModeSound;
import common.LostModeSoundPlayer;

import harness.DeviceHarness;
import harness.ManagementServer;
import harness.ShadowLostModePolicy;
import harness.ShadowPostingWebView;
import harness.ShadowWallpaper;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import o.AgentState;
import o.FetchLocationCommand;
import o.KioskSetting;
import o.LostModeSetting;
import o.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

/**
 * Lost mode on an enrolled device owner: the server's lost-mode action, the periodic location job,
 * the location snapshot it sends, the alarm sound and its stop, and the command that ends lost mode.
 * The handlers get their intents as the command dispatcher (core.CommandReceiver) hands them on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPostingWebView.class, ShadowLostModePolicy.class, ShadowWallpaper.class})
public class LostModeJobTest {
    private static final File SERVER = new File("stubs/server/data");
    private static final String ENROLLED = "pref VaultSharedPreferences Hostname=mdm.school.example;"
            + " pref VaultSharedPreferences BaseUrl=services; pref VaultSharedPreferences DeviceId=1001;"
            + " pref IxlabexAgentPrefs IsEnrolled=true; pref InstallationSharedPreferences InstallationStatus=4; owner; restart";
    private static final int LOST_MODE_JOB = 21032018;

    private final DeviceHarness device = new DeviceHarness();
    private final Application app = RuntimeEnvironment.getApplication();
    private final DevicePolicyManager dpm = app.getSystemService(DevicePolicyManager.class);

    @Before
    public void newProcess() {
        AgentState.setRequestRunning(false);
    }

    /** What the dispatcher does with a command or action: the handler reads the intent, then applies it. */
    private void dispatch(KioskSetting handler, Intent intent) {
        handler.setIntent(intent);
        handler.apply(app);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent lostModeAction(boolean enable) {
        return new Intent().putExtra("actionType", "LostModeAction").putExtra("actionId", "31")
                .putExtra("enable", enable).putExtra("message", "Please return me").putExtra("phoneNumber", "555-0100");
    }

    private boolean statusBarDisabled() {
        return ((ShadowLostModePolicy) Shadow.extract(dpm)).isStatusBarDisabled();
    }

    private boolean restricted(String restriction) {
        return app.getSystemService(UserManager.class).hasUserRestriction(restriction);
    }

    private int wallpaper() {
        return ((ShadowWallpaper) Shadow.extract(android.app.WallpaperManager.getInstance(app))).getWallpaperResource();
    }

    private List<Intent> commandsSent(String command) {
        return shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> command.equals(i.getStringExtra("COMMAND"))).collect(Collectors.toList());
    }

    /** Runs the action against the stand-in server and returns what reached it. */
    private List<String> withServer(Runnable action) throws Exception {
        ManagementServer server = ManagementServer.start(SERVER, () -> true);
        try {
            action.run();
            for (int i = 0; i < 100 && (i < 10 || server.quietFor() < 500); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            return server.received();
        } finally {
            server.stop();
        }
    }

    @Test
    public void lostModeActionLocksTheDeviceAndSchedulesTheLocationJob() throws Exception {
        device.run(ENROLLED, SERVER);

        dispatch(new LostModeSetting(), lostModeAction(true));

        assertTrue(statusBarDisabled());
        assertEquals("Please return me\n\nTel: 555-0100", dpm.getDeviceOwnerLockScreenInfo().toString());
        assertTrue(PrefsHelper.getBoolean(app, "IxlabexAgentPrefs", "LostModeEnabled"));
        assertTrue(restricted(UserManager.DISALLOW_FACTORY_RESET));
        assertTrue(restricted(UserManager.DISALLOW_AIRPLANE_MODE));
        assertEquals(0x7f070092, wallpaper());
        JobInfo job = app.getSystemService(JobScheduler.class).getPendingJob(LOST_MODE_JOB);
        assertEquals(LostModeJob.class.getName(), job.getService().getClassName());
    }

    @Test
    public void lostModeActionWithoutAMessageShowsTheSavedNote() throws Exception {
        device.run(ENROLLED, SERVER);
        PrefsHelper.putString(app, "IxlabexAgentPrefs", "lastLockScreenNote", "Property of the school");

        dispatch(new LostModeSetting(), new Intent().putExtra("actionType", "LostModeAction").putExtra("actionId", "31").putExtra("enable", true));

        assertEquals("Property of the school", dpm.getDeviceOwnerLockScreenInfo().toString());
    }

    @Test
    public void withoutDeviceOwnerLostModeChangesNothing() throws Exception {
        device.run("pref IxlabexAgentPrefs IsEnrolled=true", SERVER);

        dispatch(new LostModeSetting(), lostModeAction(true));

        assertFalse(statusBarDisabled());
        assertFalse(PrefsHelper.getBoolean(app, "IxlabexAgentPrefs", "LostModeEnabled"));
        assertNull(app.getSystemService(JobScheduler.class).getPendingJob(LOST_MODE_JOB));
    }

    @Test
    public void lostModeJobAsksForTheLocationAndEndsWhenItIsSent() throws Exception {
        device.run(ENROLLED, SERVER);
        dispatch(new LostModeSetting(), lostModeAction(true));

        device.run("location 48.137 11.575; job " + LOST_MODE_JOB, SERVER);

        Intent fetch = commandsSent("fetchLocationCommand").get(0);
        assertTrue(fetch.getBooleanExtra("fromLostMode", false));
        List<String> received = withServer(() -> dispatch(new FetchLocationCommand(), fetch));
        String snapshot = received.stream().filter(line -> line.contains("/mdm/update_location")).findFirst().orElse("");
        assertTrue(snapshot, snapshot.contains("48.137") && snapshot.contains("11.575") && snapshot.contains("lostMode\":true"));
        assertFalse(PrefsHelper.getBoolean(app, "IxlabexAgentPrefs", "fetchLocationInProgress"));
        // the job's wait for updateLocationComplete is over
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().noneMatch(r -> r.getIntentFilter().hasAction("updateLocationComplete")));
    }

    @Test
    public void withoutALocationNothingIsSentAndTheJobIsReleased() throws Exception {
        device.run(ENROLLED, SERVER);

        List<String> received = withServer(() -> dispatch(new FetchLocationCommand(), new Intent().putExtra("COMMAND", "fetchLocationCommand")));

        assertTrue(received.isEmpty());
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "updateLocationComplete".equals(i.getAction())));
    }

    @Test
    public void soundPlaysUntilItsNotificationIsTapped() throws Exception {
        device.run(ENROLLED, SERVER);

        dispatch(new LostModeSound(), new Intent().putExtra("actionType", "PlayLostModeSound"));
        assertTrue(LostModeSoundPlayer.player.isPlaying());
        Notification ding = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(13);
        assertEquals("Ding!", ding.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        ding.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(LostModeSoundPlayer.player);
        assertNull(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(13));
    }

    @Test
    public void soundStopsAfterOneMinute() throws Exception {
        device.run(ENROLLED, SERVER);

        dispatch(new LostModeSound(), new Intent().putExtra("actionType", "PlayLostModeSound"));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(59));
        assertTrue(LostModeSoundPlayer.player.isPlaying());

        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertNull(LostModeSoundPlayer.player);
        assertNull(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(13));
    }

    @Test
    public void disableLostModeCommandRestoresTheDevice() throws Exception {
        device.run(ENROLLED, SERVER);
        dispatch(new LostModeSetting(), lostModeAction(true));

        dispatch(new LostModeSetting(), new Intent().putExtra("COMMAND", "disableLostModeCommand"));

        assertFalse(statusBarDisabled());
        assertNull(dpm.getDeviceOwnerLockScreenInfo());
        assertFalse(PrefsHelper.getBoolean(app, "IxlabexAgentPrefs", "LostModeEnabled"));
        assertFalse(restricted(UserManager.DISALLOW_AIRPLANE_MODE));
        assertEquals(0, wallpaper());
        assertNull(app.getSystemService(JobScheduler.class).getPendingJob(LOST_MODE_JOB));
    }
}
