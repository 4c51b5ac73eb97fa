package o;

import harness.DeviceHarness;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;

import com.galtalin.main.service.host.KtcService;
import com.galtalin.main.service.manager.KtcAudioManager;
import com.galtalin.main.service.manager.KtcVoiceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import core.CommandReceiver;

/** The volume job: the server's action sets the Ktc board's volume through its sound manager. */
@RunWith(RobolectricTestRunner.class)
public class SetVolumeActionTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final KtcService tv = new KtcService();

    @Before
    public void ktcBoard() {
        ReflectionHelpers.setStaticField(KtcVoiceManager.class, "mKtcVoiceManager", null);
        ReflectionHelpers.setStaticField(KtcVoiceManager.class, "mKtcVoiceService", null);
        ReflectionHelpers.setStaticField(KtcAudioManager.class, "mKtcAudioManager", null);
        DeviceHarness.installBoard(app, tv);
    }

    private void send(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent action() {
        return new Intent(app, CommandReceiver.class).putExtra("actionType", "SetVolumeAction").putExtra("actionId", "9");
    }

    private String reportedError() {
        Intent done = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> "actionApplicated".equals(i.getAction())).reduce((a, b) -> b).get();
        String error = done.getStringExtra("error");
        return error == null ? null : error.replaceAll(".*\"errorDescription\":\"([^\"]*)\".*", "$1");
    }

    @Test
    public void android9VolumeLandsInTheVoiceArea() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        send(action().putExtra("volume", 35));

        assertEquals(35, tv.voice.getVolume());
        assertNull(reportedError());
    }

    @Test
    public void android8VolumeAboveTheRangeIsSetToTheTop() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 27);
        send(action().putExtra("volume", 140));

        assertEquals(100, tv.audio.getVolume());
    }

    @Test
    public void aMissingVolumeIsRefused() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        send(action());

        assertEquals("errorcode_A3301", reportedError());
        assertEquals(30, tv.voice.getVolume());
    }
}
