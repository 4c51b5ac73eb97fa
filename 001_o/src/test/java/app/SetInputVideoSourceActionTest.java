package app;

import harness.DeviceHarness;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;

import com.galtalin.main.service.host.KtcService;
import com.galtalin.main.service.manager.KtcSourceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import common.InputSource;
import core.CommandReceiver;

/** The input source job: the server's action switches the Android-9 Ktc board's input. */
@RunWith(RobolectricTestRunner.class)
public class SetInputVideoSourceActionTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final KtcService tv = new KtcService();

    @Before
    public void ktcBoard() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        ReflectionHelpers.setStaticField(KtcSourceManager.class, "mKtcSourceManager", null);
        DeviceHarness.installBoard(app, tv);
    }

    private Intent action(String videoSource) {
        return new Intent(app, CommandReceiver.class)
                .putExtra("actionType", "SetInputVideoSourceAction")
                .putExtra("actionId", "5")
                .putExtra("videoSource", videoSource);
    }

    private void send(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String reportedError() {
        Intent done = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> "actionApplicated".equals(i.getAction())).reduce((a, b) -> b).get();
        String error = done.getStringExtra("error");
        return error == null ? null : error.replaceAll(".*\"errorDescription\":\"([^\"]*)\".*", "$1");
    }

    @Test
    public void theServersSourceBecomesTheBoardsInput() {
        send(action("HDMI2"));

        assertEquals("HDMI2", tv.source.getCurrentSource());
        assertNull(reportedError());
        assertEquals(InputSource.Hdmi2, new SourceController(app).currentSource().value);
    }

    @Test
    public void anInputTheBoardLacksIsRefusedAndTheInputStays() {
        send(action("Av"));

        assertEquals("HDMI1", tv.source.getCurrentSource());
        assertEquals("errorcode_A3101", reportedError());
    }

    @Test
    public void serverNamesAreTheAppsOrTheBoards() {
        assertEquals(InputSource.Hdmi2, VideoSourceParser.parse("Hdmi2").input);
        assertEquals(InputSource.Pc, VideoSourceParser.parse("OPS").input);
        assertNull(VideoSourceParser.parse("SCART"));
    }
}
