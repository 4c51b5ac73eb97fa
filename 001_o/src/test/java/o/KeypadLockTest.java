package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.galtalin.main.service.host.OpenSdkService;
import com.open.sdk.service.IOpenSdkService;
import com.open.sdk.service.manager.OpenSdkSettingsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

/** The TV lock settings: the lock poll puts the stored keypad lock on the OEM board. */
@RunWith(RobolectricTestRunner.class)
public class KeypadLockTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final OpenSdkService oem = new OpenSdkService();

    @Before
    public void oemBoard() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        ReflectionHelpers.setStaticField(OpenSdkSettingsManager.class, "mOpenSdkSettingsManager", null);
        ShadowServiceManager.addBinderService(OpenSdkService.NAME, IOpenSdkService.class, oem);
    }

    private void poll(boolean keypadLock) {
        PrefsHelper.putBoolean(app, "IxlabexAgentPrefs", "keypadLock", keypadLock);
        LockStatePoller poller = new LockStatePoller();
        poller.handler = new Handler(Looper.getMainLooper());
        poller.run();
    }

    @Test
    public void aStoredKeypadLockLocksAndUnlocksTheKeypad() {
        poll(true);
        assertTrue(oem.settings.isKeypadlockEnable());
        assertEquals(Boolean.FALSE, KeypadState.isEnabled());

        poll(false);
        assertFalse(oem.settings.isKeypadlockEnable());
    }

    private Intent remoteLock(boolean locked) {
        new core.CommandReceiver().onReceive(app, new Intent().putExtra("COMMAND", "restrictionCommand")
                .putExtra("RESTRICTION", "remoteLock").putExtra("PARAM", locked));
        java.util.List<Intent> sent = Shadows.shadowOf(app).getBroadcastIntents();
        return sent.get(sent.size() - 1);
    }

    @Test
    public void theRemoteLockRestrictionLocksAndUnlocksTheRemote() {
        Intent answer = remoteLock(true);
        assertTrue(oem.settings.isRemotelockEnable());
        assertEquals("remoteLock", answer.getStringExtra("RESTRICTION_NAME"));
        assertFalse(answer.getBooleanExtra("ERROR", true));

        remoteLock(false);
        assertFalse(oem.settings.isRemotelockEnable());
    }
}
