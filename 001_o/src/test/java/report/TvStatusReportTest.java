package report;

import harness.DeviceHarness;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;

import com.galtalin.main.service.host.KtcService;
import com.galtalin.main.service.manager.KtcPictureManager;
import com.galtalin.main.service.manager.KtcSourceManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import agent.UpdateDeviceInfoCommand;
import core.CommandReceiver;

/** The TV values in the status report: what the commands set on the board, the next report carries. */
@RunWith(RobolectricTestRunner.class)
public class TvStatusReportTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The board's managers and the picture facades keep the service they first found: forget it. */
    @After
    public void forgetTheBoard() {
        ReflectionHelpers.setStaticField(o.PiePictureApi.class, "INSTANCE", null);
        ReflectionHelpers.setStaticField(o.ColorTempHolder.class, "INSTANCE", null);
        ReflectionHelpers.setStaticField(KtcPictureManager.class, "mKtcPictureManager", null);
        ReflectionHelpers.setStaticField(KtcPictureManager.class, "mKtcPictureService", null);
    }

    private String report() {
        return UpdateDeviceInfoCommand.buildParameters(app, false).get("json");
    }

    @Test
    public void theNextReportCarriesThePictureAndSourceSet() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        ReflectionHelpers.setStaticField(KtcSourceManager.class, "mKtcSourceManager", null);
        ReflectionHelpers.setStaticField(KtcPictureManager.class, "mKtcPictureManager", null);
        ReflectionHelpers.setStaticField(com.galtalin.main.service.manager.KtcSettingsManager.class, "mKtcSettingsManager", null);
        KtcService tv = new KtcService();
        tv.settings.values.put("DeviceModel", "KT-86");
        DeviceHarness.installBoard(app, tv);

        app.sendBroadcast(new Intent(app, CommandReceiver.class).putExtra("COMMAND", "setVideoOptionsCommand")
                .putExtra("pictureMode", "PICTURE_MODE_USER").putExtra("brightness", 70).putExtra("contrast", 40));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        app.sendBroadcast(new Intent(app, CommandReceiver.class).putExtra("actionType", "SetInputVideoSourceAction")
                .putExtra("actionId", "5").putExtra("videoSource", "HDMI2"));
        shadowOf(Looper.getMainLooper()).idle();

        String json = report();
        assertTrue(json, json.contains("\"brightness\":70"));
        assertTrue(json, json.contains("\"contrast\":40"));
        assertTrue(json, json.contains("\"currentInputVideoSource\":\"Hdmi2\""));
        assertTrue(json, json.contains("\"productName\":\"KT-86\""));
    }

    @Test
    public void aDeviceWithoutATvBoardReportsNoTvValues() {
        String json = report();
        assertFalse(json.contains("\"brightness\""));
        assertTrue(json, json.contains("\"productName\":\"" + Build.MODEL + "\""));
    }

    @Test
    public void withTheAnalyticsKnobSetTheReportCarriesTheHardwareLogs() {
        assertFalse(report().contains("\"hardwareLogs\""));
        o.PrefsHelper.putBoolean(app, "getPayloadPref", "analyticsKnobsetIsPresent", true);
        assertTrue(report().contains("\"hardwareLogs\":{"));
    }
}
