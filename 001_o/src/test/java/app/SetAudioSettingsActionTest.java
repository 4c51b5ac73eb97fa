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
import com.galtalin.main.service.manager.KtcAudioManager;
import com.galtalin.main.service.manager.KtcVoiceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import core.CommandReceiver;

/** The audio job: the server's balance, audio mode, bass and treble reach the Ktc board's sound manager. */
@RunWith(RobolectricTestRunner.class)
public class SetAudioSettingsActionTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final KtcService tv = new KtcService();

    @Before
    public void ktcBoard() {
        ReflectionHelpers.setStaticField(KtcVoiceManager.class, "mKtcVoiceManager", null);
        ReflectionHelpers.setStaticField(KtcVoiceManager.class, "mKtcVoiceService", null);
        ReflectionHelpers.setStaticField(KtcAudioManager.class, "mKtcAudioManager", null);
        DeviceHarness.installBoard(app, tv);
    }

    private Intent action(String audioMode) {
        return new Intent(app, CommandReceiver.class).putExtra("actionType", "SetAudioSettingsAction")
                .putExtra("actionId", "4").putExtra("audioMode", audioMode)
                .putExtra("balance", 40).putExtra("bass", 70).putExtra("treble", 20);
    }

    private String send(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
        Intent done = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> "actionApplicated".equals(i.getAction())).reduce((a, b) -> b).get();
        String error = done.getStringExtra("error");
        return error == null ? null : error.replaceAll(".*\"errorDescription\":\"([^\"]*)\".*", "$1");
    }

    @Test
    public void android9CustomModeTakesBassAndTreble() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);

        assertNull(send(action("Custom")));
        assertEquals("Custom", tv.voice.getSoundMode());
        assertEquals(40, tv.voice.getBalance());
        assertEquals(70, tv.voice.getBass());
        assertEquals(20, tv.voice.getTreble());
    }

    @Test
    public void android8OtherModeLeavesBassAndTreble() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 27);

        assertNull(send(action("Movie")));
        assertEquals(2, tv.audio.getSoundMode());
        assertEquals(40, tv.audio.getBalance());
        assertEquals(50, tv.audio.getBass());
    }

    @Test
    public void anUnknownModeIsRefusedAfterTheBalance() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);

        assertEquals("errorcode_A3001", send(action("Disco")));
        assertEquals(40, tv.voice.getBalance());
        assertEquals("STANDARD", tv.voice.getSoundMode());
    }
}
