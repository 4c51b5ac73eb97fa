package eu.ixlabex.mdmagentoem.receiver;

import static org.junit.Assert.assertTrue;

import harness.DeviceHarness;
import harness.ShadowPostingWebView;

import java.io.File;

import o.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** What the agent of an enrolled device reports to the server when the device's state changes. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPostingWebView.class)
public class DeviceReportsTest {
    private static final File SERVER = new File("stubs/server/data");
    private static final String ENROLLED = "pref VaultSharedPreferences Hostname=mdm.school.example;"
            + " pref VaultSharedPreferences BaseUrl=services; pref VaultSharedPreferences DeviceId=1001;"
            + " pref IxlabexAgentPrefs IsEnrolled=true; pref InstallationSharedPreferences InstallationStatus=4;"
            + " owner; restart; launch; service .services.OreoRegisterService; ";

    private final DeviceHarness device = new DeviceHarness();

    @Test
    public void lowBatteryPostsTheDeviceInfo() throws Exception {
        device.run(ENROLLED + "battery 10; broadcast android.intent.action.BATTERY_LOW; wait 3", SERVER);

        String info = posted("update_device_info");
        assertTrue(String.valueOf(device.received()), info.contains("\"isAndroidAdmin\":true") && info.contains("\"osVersion\":\"15\"")
                && info.contains("\"productName\":\"robolectric\"") && !info.contains("installedApps"));
    }

    @Test
    public void updateInfoJobPostsTheInstalledApps() throws Exception {
        device.run(ENROLLED + "app com.example.notes Notes; job 11081983; wait 3", SERVER);

        assertTrue(String.valueOf(device.received()),
                posted("update_device_info").contains("{\"Identifier\":\"com.example.notes\",\"Name\":\"Notes\""));
    }

    @Test
    public void batteryStillHighPostsNothing() throws Exception {
        device.run(ENROLLED + "battery 60; broadcast android.intent.action.BATTERY_LOW; wait 3", SERVER);

        assertTrue(String.valueOf(device.received()), posted("update_device_info").isEmpty());
    }

    @Test
    public void okayBatteryAfterAnInterruptedRecoveryPostsTheDeviceInfo() throws Exception {
        device.run("pref IxlabexAgentPrefs batteryOnTheLowSide=true; pref IxlabexAgentPrefs batteryOkayDelay=true; " + ENROLLED
                + "battery 60; broadcast android.intent.action.BATTERY_OKAY; wait 61", SERVER);

        assertTrue(String.valueOf(device.received()), posted("update_device_info").contains("\"isAndroidAdmin\":true"));
    }

    @Test
    public void rebootPostsTheRebootReport() throws Exception {
        device.run(ENROLLED + "broadcast android.intent.action.REBOOT; wait 3", SERVER);

        String report = posted("update_device_info");
        assertTrue(String.valueOf(device.received()), report.contains("\"isAgentOn\":false"));
        assertTrue(PrefsHelper.getBoolean(RuntimeEnvironment.getApplication(), "IxlabexAgentPrefs", "deviceHasRebooted"));
    }

    @Test
    public void removedSimPostsTheLightUpdate() throws Exception {
        device.run(ENROLLED + "broadcast android.intent.action.SIM_STATE_CHANGED --es ss ABSENT", SERVER);

        assertTrue(String.valueOf(device.received()), posted("update_device_info").contains("\"simOperatorName\":null"));
    }

    @Test
    public void otherSimStatesPostNothing() throws Exception {
        device.run(ENROLLED + "broadcast android.intent.action.SIM_STATE_CHANGED --es ss LOADED", SERVER);

        assertTrue(String.valueOf(device.received()), posted("update_device_info").isEmpty());
    }

    @Test
    public void crashInAnActivityPostsTheCrashReport() throws Exception {
        device.run(ENROLLED + "serial SN-4711; crash boom", SERVER);

        String report = posted("exception_handler");
        assertTrue(String.valueOf(device.received()), report.contains("exceptionMessage=boom") && report.contains("origin=MainActivity")
                && report.contains("serialNumber=SN-4711") && report.contains("model=robolectric"));
    }

    /** What the agent posted to that endpoint ("" if nothing). */
    private String posted(String endpoint) {
        StringBuilder all = new StringBuilder();
        for (String r : device.received()) if (r.contains(endpoint)) all.append(r).append('\n');
        return all.toString();
    }
}
