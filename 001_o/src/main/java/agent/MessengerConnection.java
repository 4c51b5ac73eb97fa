package agent;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.UserHandle;

import java.util.List;

/**
 * Binds to ProfileBridgeService in another user profile through the device admin, sends one
 * pending message once connected, then unbinds.
 */
public final class MessengerConnection implements ServiceConnection {
    private static Handler handler;
    private static boolean shouldUnbind;
    private Messenger serviceMessenger;
    private int pendingWhat = -1;
    private String messageData = null;
    private Messenger clientMessenger;
    private ServiceConnection connection;

    public MessengerConnection() {
        // Message code sent on connect; -1 means nothing is sent.
        pendingWhat = 13;
        handler = new IncomingHandler();
        clientMessenger = new Messenger(handler);
        connection = this;

        // Binding as another user through the device admin needs API 26; on older versions nothing
        // is bound or sent.
        if (Build.VERSION.SDK_INT >= 26) {
            Intent intent = new Intent(
                    AgentApp.context(),
                    o.MessengerService.class
            );
            intent.putExtra("messenger", clientMessenger);

            DevicePolicyManager dpm = AgentApp.devicePolicyManager();
            ComponentName adminComponent = AgentApp.adminComponent();
            List<UserHandle> allowedTargetUsers =
                    dpm.getBindDeviceAdminTargetUsers(adminComponent);

            // Only the first allowed target user is used; with an empty list nothing is bound.
            if (!allowedTargetUsers.isEmpty()) {
                // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if it is not
                // running.
                boolean bound = dpm.bindDeviceAdminServiceAsUser(
                        adminComponent,
                        intent,
                        connection,
                        1,
                        allowedTargetUsers.get(0)
                );
                // Recorded only on success, so the later unbind only runs for a connection that
                // was bound.
                if (bound) {
                    shouldUnbind = true;
                }
            }
        }
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder service) {
        this.serviceMessenger = new Messenger(service);

        if (pendingWhat != -1) {
            try {
                Message msg = Message.obtain(null, pendingWhat);
                Bundle bundle = new Bundle();
                if (messageData != null) {
                    bundle.putString("messageBundleDataKey", messageData);
                }
                msg.setData(bundle);
                msg.replyTo = serviceMessenger;
                serviceMessenger.send(msg);

                // The connection is one-shot. shouldUnbind is static, so it is shared by every
                // instance of this class.
                if (shouldUnbind) {
                    AgentApp.context().unbindService(connection);
                    shouldUnbind = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        this.serviceMessenger = null;
    }
}
