package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import eu.ixlabex.mdmagentoem.activity.MessagesActivity;
import eu.ixlabex.mdmagentoem.activity.MessagesLinkActivity;

import org.json.JSONObject;

/**
 * The home ({@link HomeActivity}) opened on its messages tab to show a stored message: started by
 * {@link Geofencing} and by a message notification with the extras messageType and messageDbId
 * (also messageRedirect, messageOverride). While it is in front, Geofencing sends it further
 * messages with the broadcast ShowMessageInDefaultActivityAction (extra messageId).
 */
public class MessageRedirectActivity extends HomeActivity {

    private final BroadcastReceiver showMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            long messageId = intent.getLongExtra("messageId", -1);
            showMessage(-1, messageId);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter("ShowMessageInDefaultActivityAction");
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(showMessageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(showMessageReceiver, filter);
        }
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(showMessageReceiver);
        super.onDestroy();
    }

    private void handleIntent(Intent intent) {
        if (intent == null || !intent.hasExtra("messageDbId")) {
            return;
        }
        showMessage(intent.getIntExtra("messageType", -1), intent.getLongExtra("messageDbId", -1));
    }

    /**
     * Selects the messages tab and shows the stored message as Geofencing does for a message
     * screen in front: types 4 and 5 in their own screens, the others in the messages dialog.
     * type -1 takes the stored type.
     */
    void showMessage(int type, long messageId) {
        for (int i = 0; i < controller.host.fragments.size(); i++) {
            if (controller.host.fragments.get(i) instanceof MessagesFragment) {
                selectTab(i);
            }
        }
        JSONObject json = MessageStore.getInstance(this).getMessage(messageId);
        if (json == null) {
            return;
        }
        MessageRecord record = new MessageRecord(json);
        if (type == -1) {
            type = record.type;
        }
        if (type == 4 || type == 5) {
            Intent intent = new Intent(this, type == 4 ? MessagesActivity.class : MessagesLinkActivity.class);
            intent.putExtra("message_id", messageId);
            startActivity(intent);
            return;
        }
        MessageCommand command = new MessageCommand();
        command.type = record.type;
        command.id = record.dbId;
        command.title = record.title;
        command.message = record.message;
        command.image = record.image;
        try {
            if (type == 11) {
                MessagesFragment.showEasiFinderNotificationDialog(this, command);
            } else {
                MessagesFragment.showNotificationDialog(this, command);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
