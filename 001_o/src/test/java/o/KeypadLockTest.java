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
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

import core.CommandReceiver;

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

    /** The restriction command for keypadLock, as a RestrictionsKnobSet sends it; the queue's ERROR. */
    private boolean restrict(String name, boolean lock) {
        app.sendBroadcast(new Intent(app, CommandReceiver.class).putExtra("COMMAND", "restrictionCommand")
                .putExtra("RESTRICTION", name).putExtra("PARAM", lock));
        shadowOf(Looper.getMainLooper()).idle();
        Intent result = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> "restrictionInternalQueueBroadcast".equals(i.getAction())).reduce((a, b) -> b).get();
        assertEquals(name, result.getStringExtra("RESTRICTION_NAME"));
        return result.getBooleanExtra("ERROR", true);
    }

    @Test
    public void theKeypadLockRestrictionLocksAndUnlocksTheKeypad() {
        assertFalse(restrict("keypadLock", true));
        assertTrue(oem.settings.isKeypadlockEnable());

        assertFalse(restrict("keypadLock", false));
        assertFalse(oem.settings.isKeypadlockEnable());

        assertFalse(restrict("remoteLock", true));
        assertTrue(oem.settings.isRemotelockEnable());
    }

    @Test
    public void aRestrictionWithoutAValueLeavesTheLock() {
        restrict("keypadLock", true);
        app.sendBroadcast(new Intent(app, CommandReceiver.class).putExtra("COMMAND", "restrictionCommand")
                .putExtra("RESTRICTION", "keypadLock"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(oem.settings.isKeypadlockEnable());
    }
}
