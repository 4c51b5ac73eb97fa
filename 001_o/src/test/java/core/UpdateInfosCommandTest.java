package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import harness.ManagementServer;

import java.io.File;
import java.nio.file.Files;

import o.PrefsHelper;

import org.json.JSONArray;
import org.json.JSONObject;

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

    @Test
    public void keyedAppStatesStayWhenTheUpdateFails() throws Exception {
        ManagementServer server = ManagementServer.start(Files.createTempDirectory("server").toFile());
        try {
            com.google.firebase.R.write();
            PrefsHelper.putJsonArray(app, "receivedKeyedAppStatesDedicatedSharedPreference", "receivedKeyedAppStates",
                    new JSONArray().put(new JSONObject().put("packageName", "com.example.notes").put("key", "storage")));
            new CommandReceiver().onReceive(app, new Intent().putExtra("COMMAND", "updateInfosCommand").putExtra("alsoFeedbacks", true));
            boolean done = false;
            for (int i = 0; i < 100 && !done; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                for (Intent sent : shadowOf(app).getBroadcastIntents()) done |= "updateInfoComplete".equals(sent.getAction());
                Thread.sleep(100);
            }
            assertTrue(String.valueOf(server.received()), done);
            assertEquals(1, PrefsHelper.getJsonArray(app, "receivedKeyedAppStatesDedicatedSharedPreference", "receivedKeyedAppStates").length());
        } finally {
            server.stop();
        }
    }
}
