package eu.ixlabex.mdmagentoem.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;

import harness.DeviceHarness;
import harness.ShadowLostModePolicy;
import harness.ShadowPostingWebView;
import harness.ShadowWallpaper;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A remote-support screen-share request (stand-in RemoteSupportServer) through the consent screens:
 * capture, control licence (refused by the licence stand-in), permissions, allow or deny.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPostingWebView.class, ShadowLostModePolicy.class, ShadowWallpaper.class})
public class ScreenSharingActivityTest {
    private final DeviceHarness device = new DeviceHarness();
    private final Application app = RuntimeEnvironment.getApplication();

    private void run(String commands) throws Exception {
        device.run(commands, new File("stubs/server/data"));
    }

    @Test
    public void allowedSharingRunsUntilStop() throws Exception {
        run("manufacturer samsung; support control; capture ok; click accept_button");
        // The licence server refused control: only capture and the pointer are asked for.
        ScreenSharingActivity screen = (ScreenSharingActivity) device.screen();
        assertFalse(screen.extras.getBoolean("canControl"));
        assertTrue(screen.extras.getBoolean("canCapture"));
        run("click allow_button; started core.ScreenSharingService");
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertTrue(java.util.Arrays.stream(notifications.getActiveNotifications()).anyMatch(n -> n.getId() == 10));
        run("action 10 Stop");
        assertFalse(java.util.Arrays.stream(notifications.getActiveNotifications()).anyMatch(n -> n.getId() == 10));
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertEquals("core.ScreenSharingService", stopped.getComponent().getClassName());
        assertNull(ScreenSharingActivity.projectionConsent);
    }

    @Test
    public void denyingEndsTheRequest() throws Exception {
        run("support; capture ok; click accept_button; click deny_button");
        assertNull(device.screen());
        assertEquals(app.getString(eu.ixlabex.mdmagentoem.R.string.remote_screen_sharing_denied), ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(app).getAllStartedServices().stream()
                .noneMatch(started -> started.getComponent().getClassName().equals("core.ScreenSharingService")));
    }

    @Test
    public void refusedCaptureEndsTheRequest() throws Exception {
        run("support; capture deny");
        assertNull(device.screen());
        assertEquals(app.getString(eu.ixlabex.mdmagentoem.R.string.remote_screen_sharing_denied), ShadowToast.getTextOfLatestToast());
    }
}
