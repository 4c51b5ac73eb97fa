package core;

import harness.DeviceHarness;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Build;

import com.galtalin.main.service.host.KtcService;
import com.galtalin.main.service.manager.KtcSettingsManager;
import com.galtalin.main.service.manager.KtcSourceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The power management knob set on the Android-9 Ktc board: schedules become the RTC times. */
@RunWith(RobolectricTestRunner.class)
public class PowerScheduleTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final KtcService tv = new KtcService();

    @Before
    public void ktcBoard() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        ReflectionHelpers.setStaticField(KtcSourceManager.class, "mKtcSourceManager", null);
        ReflectionHelpers.setStaticField(KtcSettingsManager.class, "mKtcSettingsManager", null);
        DeviceHarness.installBoard(app, tv);
    }

    private static String schedule(int type, String from, String weekdays) {
        return "\"{\\\"powerStatusType\\\":" + type + ",\\\"schedule\\\":{\\\"fromTime\\\":\\\"" + from
                + "\\\",\\\"toTime\\\":\\\"00:00\\\",\\\"weekdays\\\":\\\"" + weekdays + "\\\"}}\"";
    }

    @Test
    public void schedulesBecomeTheBoardsBootAndShutdownTimes() {
        new Sdk28PayloadHandler(app, "{\"noSignalShutdownTime\":15,\"schedules\":["
                + schedule(1, "07:30", "0111110") + "," + schedule(4, "18:00", "0111110") + "]}").run();

        assertEquals("0730", tv.settings.getRTCBootTime().get("time"));
        assertEquals("9111110", tv.settings.getRTCBootTime().get("weekdays"));
        assertEquals("1800", tv.settings.getRTCShutdownTime().get("time"));
        assertEquals("0111110", tv.settings.getRTCShutdownTime().get("weekdays"));
        assertEquals(900, tv.source.getShutdownTimeForNosignal());
    }

    @Test
    public void aTimeWithoutColonFailsTheKnobSet() {
        new Sdk28PayloadHandler(app, "{\"schedules\":[" + schedule(1, "0730", "0111110") + "]}").run();

        assertTrue(tv.settings.getRTCBootTime().isEmpty());
        Intent fail = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> "payloadFail".equals(i.getAction())).findFirst().get();
        assertTrue(fail.getStringExtra("errorMessage").startsWith("[#6]"));
    }
}
