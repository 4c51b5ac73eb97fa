/*
 * Handles the delete button of the dialog from showDetailDialog. It cancels the system
 * notification for type 1 messages, deletes the stored message, refreshes the fragment's list and
 * closes the fragment's detail dialog.
 */
package o;

import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

final class ConfirmDeleteListener implements View.OnClickListener {
    private long messageId;
    private long mType;
    MessagesFragment fragment;
    private Context context;
    
    ConfirmDeleteListener(MessagesFragment f, long mt, long mid,Context ctx) {
        fragment = f;
        mType = mt;
        messageId = mid;
        context = ctx;
    }
    
    @Override
    public void onClick(final View view) {
        if (mType == 1L) {
            // The notification id is derived from the message id; a failed cancel is ignored so
            // deletion still goes ahead.
            final int n = MessageHelper.getNotificationId(messageId);
            final NotificationManager notificationManager = (NotificationManager)context.getApplicationContext().getSystemService("notification");
            try {
                notificationManager.cancel(n);
            }
            catch (Exception ex) {}
        }
        // A non-positive id skips deletion, but the dialog is still dismissed.
        if (messageId > 0L) {
            MessageHelper.removeMessage(context, messageId);
            fragment.messageAdapter.notifyDataSetChanged();
        }
        fragment.lDialog.dismiss();
    }
}
