/*
 * Handles the delete button of the dialog from showEasiFinderDetailDialog. It removes the message
 * when its id is positive, refreshes the fragment's adapter, and dismisses the fragment's detail
 * dialog in every case.
 */
package o;

import android.content.Context;
import android.view.View;

final class DeleteMessageListener implements View.OnClickListener {
    private long messageId;
    private  MessagesFragment fragment;
    private Context context;
    
    DeleteMessageListener(MessagesFragment f, long mid,Context ctx) {
        fragment = f;
        messageId = mid;
        context = ctx;
    }
    
    @Override
    public void onClick(final View view) {
        if (messageId > 0) {
            MessageHelper.removeMessage(context, messageId);
            fragment.messageAdapter.notifyDataSetChanged();
        }
        fragment.lDialog.dismiss();
    }
}
