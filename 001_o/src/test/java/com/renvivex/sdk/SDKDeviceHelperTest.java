package com.renvivex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.renvivex.mcuservice.McuSdkService;
import com.renvivex.sdk.event.OSEvent;
import com.renvivex.sdk.eventbus.OnEventOfOS;
import com.renvivex.sdk.internal.model.ISDKService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowServiceManager;

/** TV control through the board's SDK: the agent switches the screen and reads its state back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SDKDeviceHelperTest {

    /** The board's SDK service is installed and published, and the agent connects to it. */
    private static void connectBoard() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo board = new PackageInfo();
        board.packageName = "com.renvivex.mcuservice";
        board.applicationInfo = new android.content.pm.ApplicationInfo();
        board.applicationInfo.packageName = board.packageName;
        shadowOf(app.getPackageManager()).installPackage(board);
        ShadowServiceManager.addBinderService("opensdk", ISDKService.class, new McuSdkService());

        OpenSDK.getInstance().connect(app);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void screenStatusSetThroughTheSdkIsReadBack() {
        connectBoard();
        assertTrue(OpenSDK.getInstance().isConnected());

        SDKDeviceHelper.I.setScreenStatus(false);
        assertFalse(SDKDeviceHelper.I.isScreenOn());
        SDKDeviceHelper.I.switchScreenStatus();
        assertTrue(SDKDeviceHelper.I.isScreenOn());
    }

    public static class ScreenWatcher {
        int events;

        @OnEventOfOS
        public void onScreen(OSEvent.ScreenStateChanged event) {
            events++;
        }
    }

    @Test
    public void twoSubscribersToAnEventGetItOnceEach() {
        connectBoard();
        ScreenWatcher first = new ScreenWatcher();
        ScreenWatcher second = new ScreenWatcher();
        OsEventBus.getInstance().register(first);
        OsEventBus.getInstance().register(second);

        SDKDeviceHelper.I.setScreenStatus(false);
        shadowOf(Looper.getMainLooper()).idle();
        OsEventBus.getInstance().unregister(first);
        OsEventBus.getInstance().unregister(second);

        assertEquals(1, first.events);
        assertEquals(1, second.events);
    }
}
