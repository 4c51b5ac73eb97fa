package core;

import harness.DeviceHarness;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Build;

import com.galtalin.main.service.host.KtcService;
import com.galtalin.main.service.manager.KtcSettingsManager;
import com.galtalin.main.service.manager.KtcSourceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The OverrideVideoSourceKnobSet on the Android-9 Ktc board: the main boot source reaches the board. */
@RunWith(RobolectricTestRunner.class)
public class OverrideVideoSourcesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final KtcService tv = new KtcService();

    @Test
    public void mainBootSourceBecomesTheBoardsBootSource() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        ReflectionHelpers.setStaticField(KtcSourceManager.class, "mKtcSourceManager", null);
        ReflectionHelpers.setStaticField(KtcSettingsManager.class, "mKtcSettingsManager", null);
        DeviceHarness.installBoard(app, tv);

        new VideoSourceHandler(app, "{\"mainBootSource\":\"INPUT_SOURCE_HDMI2\"}").run();

        assertEquals("HDMI2", tv.source.getBootSource());
    }
}
