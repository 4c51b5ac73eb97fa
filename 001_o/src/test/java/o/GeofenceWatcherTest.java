package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import harness.DeviceHarness;
import harness.ShadowLostModePolicy;
import harness.ShadowPostingWebView;
import harness.ShadowWallpaper;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The stand-in hands device 1008 a GeofenceLogsKnobSet (campus, 300 m); moving the device into the
 * area and out again posts each crossing in the device report's geofenceLogs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPostingWebView.class, ShadowLostModePolicy.class, ShadowWallpaper.class})
public class GeofenceWatcherTest {
    private static final String CHECK_IN = "pref VaultSharedPreferences Hostname=mdm.school.example;"
            + " pref VaultSharedPreferences BaseUrl=services; pref VaultSharedPreferences DeviceId=1008;"
            + " pref IxlabexAgentPrefs IsEnrolled=true; pref InstallationSharedPreferences InstallationStatus=4;"
            + " owner; location 45.50 9.30; restart; job 17121987";

    @Test
    public void crossingTheBorderPostsTheGeofenceLog() throws Exception {
        DeviceHarness device = new DeviceHarness();
        device.run(CHECK_IN + "; location 45.4650 9.1905; location 45.50 9.30", new File("stubs/server/data"));
        List<String> reports = device.received().stream().filter(l -> l.contains("/mdm/update_device_info")).toList();
        assertEquals(2, reports.size());
        assertTrue(reports.get(0).contains("\"geofenceLogs\":[{\"areaId\":\"campus\",\"name\":\"School campus\",\"event\":\"enter\""));
        assertTrue(reports.get(1).contains("\"event\":\"exit\""));
    }

    @Test
    public void movingInsideTheAreaCrossesNothing() throws Exception {
        new DeviceHarness().run(CHECK_IN, new File("stubs/server/data"));
        android.location.Location inside = new android.location.Location("gps");
        inside.setLatitude(45.4643);
        inside.setLongitude(9.1901);
        assertEquals(1, GeofenceWatcher.check(RuntimeEnvironment.getApplication(), inside));
        inside.setLatitude(45.4644);
        assertEquals(0, GeofenceWatcher.check(RuntimeEnvironment.getApplication(), inside));
    }
}
