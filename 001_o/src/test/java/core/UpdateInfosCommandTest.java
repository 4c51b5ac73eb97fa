package core;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import harness.ManagementServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The updateInfosCommand (battery, accounts, admin events) sends the device-info report. */
@RunWith(RobolectricTestRunner.class)
public class UpdateInfosCommandTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void deviceInfoReachesTheServer() throws Exception {
        ManagementServer server = ManagementServer.start(new File("stubs/server/data"));
        try {
            com.google.firebase.R.write();
            shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperatorName("Operator");
            new CommandReceiver().onReceive(app, new Intent().putExtra("COMMAND", "updateInfosCommand"));
            boolean sent = false;
            for (int i = 0; i < 100 && !sent; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                for (String r : server.received()) sent |= r.contains("update_device_info");
                Thread.sleep(100);
            }
            assertTrue(String.valueOf(server.received()), sent);
        } finally {
            server.stop();
        }
    }
}
