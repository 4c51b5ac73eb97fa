package core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The VPN package payload's command: the named app must be an installed VPN app. */
@RunWith(RobolectricTestRunner.class)
public class VpnPackageCommandTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent sent(String action) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent i : shadowOf(app).getBroadcastIntents()) if (action.equals(i.getAction())) return i;
        return null;
    }

    @Test
    public void noVpnAppOnTheDeviceFailsThePayload() {
        new CommandReceiver().onReceive(app, new Intent().putExtra("COMMAND", "VPNPackageCommand")
                .putExtra("appIdentifier", "com.example.vpn").putExtra("UUID", 5));

        Intent fail = sent("payloadFail");
        assertEquals(14, fail.getIntExtra("payloadType", -1));
        assertEquals(2, fail.getIntExtra("errorType", -1));
        assertEquals(5, sent("finishPayloadAction").getIntExtra("payloadUuid", -1));
    }
}
