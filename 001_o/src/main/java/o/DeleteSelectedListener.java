/*
 * Deletes every selected row when the delete icon is tapped. Each row is deleted from MessageStore
 * and removed from the list the fragment and adapter share. The user is told how many deletions
 * succeeded, and MessageSync is begun, then ended 2.5 seconds later. Afterwards the fragment's
 * selection UI is reset.
 */
package o;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

final class DeleteSelectedListener implements View.OnClickListener, Runnable {
   final MessagesFragment fragment;
   
    DeleteSelectedListener(MessagesFragment f) {
        fragment = f;
    }
    
    @Override
    public void onClick(final View view) {
        final ArrayList<String> selectedPositions = fragment.messageAdapter.selectedPositions;
        int initSize = selectedPositions.size();
        final ArrayList list = new ArrayList();
        final Iterator<String> iterator = selectedPositions.iterator();
        while (iterator.hasNext()) {
            list.add(Integer.parseInt(iterator.next()));
        }
        // Positions are stored as strings, so they are parsed and sorted ascending, then removed
        // from the highest down. Removing lower indices first would shift the later ones. For
        // example, selected {"2","0","5"} sort to [0,2,5], and rows 5, 2 and 0 are removed in that
        // order.
        Collections.sort((List<Object>)list, new MessagesFragment.IntegerComparator());
        for (int i = list.size() - 1; i >= 0; --i) {
            final int intValue = (int)list.get(i);
            final long dbId = Long.parseLong(((HashMap<String, String>) fragment.messageAdapter.getItem(intValue)).get("m_e_db_id"));
            // a message the store could not delete is not counted
            if (!MessageStore.getInstance(fragment.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver()).deleteMessage(dbId)) {
                --initSize;
            }
            // Because the value is an int, remove(int) drops by index. The row leaves the shared
            // list whether or not the store delete succeeded.
            MessagesFragment.messagesOf(fragment).remove(intValue);
        }
        // The two branches differ only in the string shown and in which Runnable ends the sync.
        // When no deletion succeeded, MessageSync is neither begun nor ended.
        if (initSize == 1) {
            MessageSync.begin(MessagesFragment.contextOf(fragment));
            Toast.makeText(fragment.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver(), (CharSequence)(Integer.toString(initSize) + " " + fragment.getResources().getString(2131689679)), Toast.LENGTH_SHORT).show();
            new Handler().postDelayed((Runnable)this, 2500L);
        }
        else if (initSize > 1) {
            MessageSync.begin(MessagesFragment.contextOf(fragment));
            Toast.makeText(fragment.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver(), (CharSequence)(Integer.toString(initSize) + " " + fragment.getResources().getString(2131689677)), Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new DeleteSelectedRunnable(this), 2500L);
        }
        // Selection mode ends and the select-all icon and flag are reset, so the next long press
        // starts a fresh selection.
        fragment.messageAdapter.selectionMode = false;
        fragment.messageAdapter.clearSelection();
        fragment.messageAdapter.notifyDataSetChanged();
        fragment.checkSelectAll = false;
        fragment.imageSelectAll.setImageDrawable(fragment.getResources().getDrawable(2131165321));
        fragment.layoutSelectedItems.setVisibility(View.GONE);
    }
    
    /**
     * Runs after the single-deletion delay and closes the sync begun in onClick.
     */
    @Override
    public void run() {
        MessageSync.end(MessagesFragment.contextOf(fragment));
    }
}
