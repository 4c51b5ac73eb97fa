package core;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import harness.ManagementServer;

import java.io.File;

import o.PrefsHelper;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The reportError command sends the stored action errors to the server's error report. */
@RunWith(RobolectricTestRunner.class)
public class ReportErrorCommandTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void errorListReachesTheServer() throws Exception {
        ManagementServer server = ManagementServer.start(new File("stubs/server/data"));
        try {
            com.google.firebase.R.write();
            Intent command = new Intent().putExtra("COMMAND", "reportError").putExtra("reportErrorAction", true)
                    .putExtra("REPORT_ERROR_LIST", "[{\"actionId\":\"a1\",\"errorCode\":\"errorcode_A1701\"}]");
            new CommandReceiver().onReceive(app, command);
            String line = null;
            for (int i = 0; i < 100 && line == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                for (String r : server.received()) if (r.contains("report_error")) line = r;
                Thread.sleep(100);
            }
            assertTrue(String.valueOf(server.received()), line != null && line.contains("a1"));
        } finally {
            server.stop();
        }
    }
}
