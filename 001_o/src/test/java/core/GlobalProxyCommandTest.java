package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import eu.ixlabex.mdmagentoem.receiver.IxlabexAgentDeviceAdminReceiver;

import java.net.ServerSocket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The global proxy payload's command: the proxy host is checked before it is set. */
@RunWith(RobolectricTestRunner.class)
public class GlobalProxyCommandTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void deviceOwner() {
        DevicePolicyManager dpm = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
        shadowOf(dpm).setDeviceOwner(new ComponentName(app, IxlabexAgentDeviceAdminReceiver.class));
    }

    private Intent sendAndWaitFor(Intent command, String action) throws Exception {
        new CommandReceiver().onReceive(app, command);
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent sent : shadowOf(app).getBroadcastIntents()) {
                if (action.equals(sent.getAction())) return sent;
            }
            Thread.sleep(100);
        }
        return null;
    }

    @Test
    public void unreachableProxyFailsThePayload() throws Exception {
        int closedPort;
        try (ServerSocket s = new ServerSocket(0)) {
            closedPort = s.getLocalPort();
        }
        Intent command = new Intent().putExtra("COMMAND", "globalProxyCommand")
                .putExtra("HOST_PARAM", "127.0.0.1").putExtra("PORT_PARAM", closedPort).putExtra("UUID", 7);

        Intent fail = sendAndWaitFor(command, "payloadFail");

        assertNotNull(fail);
        assertEquals(4, fail.getIntExtra("payloadType", -1));
        assertEquals("errorcode_P0402", fail.getStringExtra("errorCode"));
    }

    @Test
    public void noHostClearsTheProxyAndFinishes() throws Exception {
        Intent command = new Intent().putExtra("COMMAND", "globalProxyCommand").putExtra("UUID", 8);

        Intent finish = sendAndWaitFor(command, "finishPayloadAction");

        assertNotNull(finish);
        assertEquals(8, finish.getIntExtra("payloadUuid", -1));
    }
}
