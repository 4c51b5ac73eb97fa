package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The bridge to the agent in the other profile: a bound client's messages are carried out. */
@RunWith(RobolectricTestRunner.class)
public class MessengerServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private void send(int what, Bundle data) throws Exception {
        Messenger service = new Messenger(Robolectric.buildService(MessengerService.class).create().get()
                .onBind(new Intent(app, MessengerService.class).putExtra("messenger", new Messenger(new android.os.Handler(Looper.getMainLooper())))));
        Message message = Message.obtain(null, what);
        message.setData(data);
        service.send(message);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private long queued() {
        return shadowOf(app).getBroadcastIntents().stream().filter(i -> "addAction".equals(i.getAction())).count();
    }

    @Test
    public void aCommandIsQueuedAndANewUserListed() throws Exception {
        shadowOf(app.getSystemService(DevicePolicyManager.class)).setDeviceOwner(
                new ComponentName(app, "eu.ixlabex.mdmagentoem.receiver.IxlabexAgentDeviceAdminReceiver"));
        Bundle command = new Bundle();
        command.putString("command", "{\"actionId\":\"5\",\"actionType\":\"LockDeviceAction\"}");
        send(12, command);
        Intent added = shadowOf(app).getBroadcastIntents().stream().filter(i -> "addAction".equals(i.getAction())).findFirst().get();
        assertEquals("{\"actionId\":\"5\",\"actionType\":\"LockDeviceAction\"}", added.getStringExtra("COMMAND_AS_STRING"));

        Bundle noType = new Bundle();
        noType.putString("command", "{\"actionId\":\"6\"}");
        send(12, noType);
        assertEquals(1, queued());

        Bundle user = new Bundle();
        user.putLong("messageUserId", 11L);
        user.putString("messageUserName", "Pupil");
        send(11, user);
        assertTrue(PrefsStore.getJsonArray(app, "CopeSharedPreferences", "usersList").toString().contains("\"name\":\"Pupil\""));
    }
}
