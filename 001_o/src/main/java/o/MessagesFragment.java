/*
 * Shows the stored messages as a selectable list and opens a dialog per message. Rows come from
 * MessageStore via loadMessages as string maps keyed m_e_*. That one list is shared by the
 * fragment, its MessageAdapter and the package listeners, which reach it through messagesOf,
 * contextOf and listViewOf. Long presses and clicks drive a selection mode kept in the adapter's
 * selectedPositions and each row's m_e_selected flag. A receiver registered in setPadding and
 * unregistered in setForceShowIcon reacts to message broadcasts, and the static builders show
 * message dialogs in the per-fragment lDialog or the shared static nDialog.
 */
package o;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import o.Fragment;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;

import org.json.JSONObject;

public final class MessagesFragment extends Fragment {
    
    public static final String TAG = "MessagesFragment";
    
    private Context context;
    /**
     * Static, so one notification dialog is shared by every instance and by the static builders.
     * showDetailDialog and showEasiFinderDetailDialog also dismiss it before opening their own
     * dialog.
     */
    private static Dialog nDialog;
    /**
     * The fragment's current detail dialog. ConfirmDeleteListener and DeleteMessageListener
     * dismiss it through this field, so it must already hold the dialog they belong to.
     */
    Dialog lDialog;
    /**
     * Last bdUni value handled; a broadcast repeating it is ignored. Because it starts at -1, a
     * first broadcast carrying -1 is ignored too.
     */
    int broadcastUniqueKey = -1;
    LinearLayout emptyLayout;
    LinearLayout layoutSelectedItems;
    MessageAdapter messageAdapter;
    private ListView listMessage;
    /**
     * The same list object is handed to MessageAdapter as its items. Adding, removing or replacing
     * entries here changes what the adapter counts and draws.
     */
    private ArrayList<HashMap<String, String>> messagesMapList;
    private ImageView imageDeleteItem;
    ImageView imageSelectAll;
    /**
     * True while the select-all icon shows the all-selected state; the click handlers keep it in
     * step with whether every row is selected.
     */
    boolean checkSelectAll;
    private ImageView imageCancel;
    
    /**
     * Handles the three actions registered in setPadding, each handled at most once per distinct
     * bdUni value.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action != null) {
                // A broadcast without bdUni is dropped before its action is even checked.
                if (!intent.hasExtra("bdUni")) {
                    return;
                }
                final int j = intent.getIntExtra("bdUni", -1);
                // Example: broadcasts with bdUni 5, 5, 6 in a row run the handler for the first
                // and third only. A 5 arriving again after the 6 would run again, since only the
                // latest key is kept.
                if (j != broadcastUniqueKey) {
                    broadcastUniqueKey = j;
                    switch (action) {
                        // Both dialogs are closed; failures, such as a dialog never created, are
                        // ignored. Then the message named by id is removed if id is zero or more.
                        // Unlike the other paths this accepts 0.
                        case "finishedManagingMessage":
                            try {
                                nDialog.dismiss();
                            } catch (Exception ignored) {
                            }
                            try {
                                MessagesFragment.this.lDialog.dismiss();
                            } catch (Exception ignored) {
                            }
                            if (intent.hasExtra("id")) {
                                final long l = intent.getLongExtra("id", -1);
                                if (l >= 0) {
                                    MessageHelper.removeMessage(context, l);
                                }
                            }
                            return;
                        // A new message with a positive id asks the host returned by write() to
                        // refresh. If that object is not a MessagesHost, the cast failure is
                        // swallowed.
                        case "newMessageReceivedActionIntent":
                            if (intent.hasExtra("id") && intent.getLongExtra("id", -1) > 0) {
                                try {
                                    ((MessagesHost) MessagesFragment.this.write()).refreshMessages();
                                } catch (Exception ignored) {
                                }

                            }
                            return;
                        // Refreshes only for a non-negative bdUni.
                        case "updateMessagesPage":
                            if (j >= 0) {
                                try {
                                    ((MessagesHost) MessagesFragment.this.write()).refreshMessages();
                                } catch (Exception ignored) {
                                }

                            }
                            return;
                    }
                }
            }
        }
    };

    /**
     * Caches the context that the list, adapter and listeners use. It also unregisters the
     * receiver, swallowing the IllegalArgumentException thrown when it was not registered.
     */
    @Override
    public void read(Bundle savedInstanceState) {
        super.read(savedInstanceState);
        this.context = this.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver();
        try {
            AppContextProvider.getInstance().getApplicationContext().unregisterReceiver(this.broadcastReceiver);
        } catch (Exception ignored) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        final View inflate = layoutInflater.inflate(2131427415, viewGroup, false);
        // Loaded before the adapter is built because the adapter keeps a reference to this list
        // rather than its own copy.
        this.messagesMapList = this.loadMessages();
        (this.imageDeleteItem = (ImageView) inflate.findViewById(2131231000)).setVisibility(View.GONE);
        this.imageSelectAll = (ImageView) inflate.findViewById(2131231001);
        this.imageCancel = (ImageView) inflate.findViewById(2131230999);
        this.layoutSelectedItems = (LinearLayout) inflate.findViewById(2131230808);
        this.emptyLayout = (LinearLayout) inflate.findViewById(2131230807);
        // The from/to arrays satisfy SimpleAdapter, but MessageAdapter.getView binds these same
        // three fields itself.
        this.messageAdapter = new MessageAdapter(this.context, layoutInflater, this.messagesMapList, new String[]{"m_e_title", "m_e_createDate", "m_e_message"}, new int[]{2131230991, 2131230989, 2131230990});
        (this.listMessage = (ListView) inflate.findViewById(2131231010)).setAdapter(this.messageAdapter);
        this.listMessage.setItemsCanFocus(true);
        this.listMessage.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int n, long l) {
                // Only the first long press enters selection mode. Later ones change nothing, and
                // returning true keeps them from also firing as item clicks.
                if (!MessagesFragment.this.messageAdapter.selectionMode) {
                    MessageAdapter adapter = MessagesFragment.this.messageAdapter;
                    adapter.selectionMode = true;
                    final HashMap<String, String> hashMap = (HashMap<String, String>) MessagesFragment.messagesOf(MessagesFragment.this).get(n);
                    hashMap.put("m_e_selected", "true");
                    // Positions are kept as decimal strings, so selectedPositions.remove(String)
                    // later removes by value and never by index.
                    MessagesFragment.this.messageAdapter.selectedPositions.add(Integer.toString(n));
                    int size = MessagesFragment.messagesOf(MessagesFragment.this).size();
                    final int size2 = MessagesFragment.this.messageAdapter.selectedPositions.size();
                    if (size2 > 0) {
                        MessagesFragment.this.imageDeleteItem.setVisibility(View.VISIBLE);
                    } else {
                        MessagesFragment.this.imageDeleteItem.setVisibility(View.GONE);
                    }
                    // With a single message the first long press already selects all, so the
                    // select-all icon switches at once.
                    if (size == size2) {
                        MessagesFragment.this.checkSelectAll = true;
                        size = 2131165303;
                        MessagesFragment.this.imageSelectAll.setImageDrawable(MessagesFragment.this.getResources().getDrawable(size));
                    }
                    MessagesFragment.messagesOf(MessagesFragment.this).set(n, hashMap);
                    MessagesFragment.this.layoutSelectedItems.setVisibility(View.VISIBLE);
                    MessagesFragment.this.messageAdapter.notifyDataSetChanged();
                }
                return true;
            }
        });
        this.listMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int n, long n2) {
                // In selection mode a tap toggles the row's selection instead of opening it.
                if (MessagesFragment.this.messageAdapter.selectionMode) {
                    final HashMap<String, String> hashMap = (HashMap<String, String>) MessagesFragment.messagesOf(MessagesFragment.this).get(n);
                    final String s = hashMap.get("m_e_selected");
                    if (s != null && s.equalsIgnoreCase("true")) {
                        hashMap.put("m_e_selected", "false");
                        MessagesFragment.this.messageAdapter.selectedPositions.remove(Integer.toString(n));
                        // Deselecting the last selected row leaves selection mode and hides the
                        // selection bar.
                        if (MessagesFragment.this.messageAdapter.selectedPositions.size() == 0) {
                            MessagesFragment.this.messageAdapter.selectionMode = false;
                            MessagesFragment.this.layoutSelectedItems.setVisibility(View.GONE);
                        }
                    } else {
                        hashMap.put("m_e_selected", "true");
                        MessagesFragment.this.messageAdapter.selectedPositions.add(Integer.toString(n));
                    }
                    final int size = MessagesFragment.messagesOf(MessagesFragment.this).size();
                    final int size2 = MessagesFragment.this.messageAdapter.selectedPositions.size();
                    if (size2 > 0) {
                        MessagesFragment.this.imageDeleteItem.setVisibility(View.VISIBLE);
                    } else {
                        MessagesFragment.this.imageDeleteItem.setVisibility(View.GONE);
                    }
                    // While everything was selected, a tap can only deselect, so the flag is
                    // cleared. Otherwise it is set once the selected count reaches the row count.
                    if (MessagesFragment.this.checkSelectAll) {
                        final MessagesFragment fragment = MessagesFragment.this;
                        fragment.checkSelectAll = false;
                        fragment.imageSelectAll.setImageDrawable(MessagesFragment.this.getResources().getDrawable(2131165321));
                    } else if (size == size2) {
                        final MessagesFragment fragment = MessagesFragment.this;
                        fragment.checkSelectAll = true;
                        fragment.imageSelectAll.setImageDrawable(MessagesFragment.this.getResources().getDrawable(2131165303));
                    }
                    MessagesFragment.messagesOf(MessagesFragment.this).set(n, hashMap);
                    MessagesFragment.this.messageAdapter.notifyDataSetChanged();
                    return;
                }
                final HashMap<String, String> hashMap2 = (HashMap<String, String>) MessagesFragment.this.messageAdapter.getItem(n);
                // m_e_type is parsed with 0 as the fallback when it is missing or not numeric.
                int messageType = 0;
                try {
                    messageType = Integer.parseInt(hashMap2.get("m_e_type"));
                } catch (Exception ignored) {
                }
                final long dbId = Long.parseLong(((HashMap<String, String>) MessagesFragment.this.messageAdapter.getItem(n)).get("m_e_db_id"));
                // Types absent from MessageHelper.supportedTypes are ignored entirely, not even
                // marked read.
                if (MessageHelper.supportedTypes.contains(messageType)) {
                    ((HashMap<String, String>) MessagesFragment.messagesOf(MessagesFragment.this).get(n)).put("m_e_isRead", "true");
                    MessagesFragment.messagesOf(MessagesFragment.this).set(n, hashMap2);
                    // Types 1 to 5 open showDetailDialog and type 11 opens
                    // showEasiFinderDetailDialog. Other supported types are only marked read and
                    // redrawn.
                    if (messageType != 1 && messageType != 2 && messageType != 3) {
                        if (messageType != 4 && messageType != 5) {
                            if (messageType == 11) {
                                MessagesFragment.showEasiFinderDetailDialog(MessagesFragment.this, MessagesFragment.contextOf(MessagesFragment.this), dbId);
                            }
                        } else {
                            MessagesFragment.showDetailDialog(MessagesFragment.this, MessagesFragment.contextOf(MessagesFragment.this), dbId);
                        }
                    } else {
                        MessagesFragment.showDetailDialog(MessagesFragment.this, MessagesFragment.contextOf(MessagesFragment.this), dbId);
                    }
                    MessagesFragment.this.messageAdapter.notifyDataSetChanged();
                }
            }
        });
        this.imageDeleteItem.setOnClickListener(new DeleteSelectedListener(this));
        // Toggles between selecting every row and clearing the selection. Clearing leaves
        // selection mode on and the selection bar visible.
        this.imageSelectAll.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (MessagesFragment.this.checkSelectAll) {
                    MessagesFragment.this.imageSelectAll.setImageDrawable(MessagesFragment.this.getResources().getDrawable(2131165321));
                    MessagesFragment.this.messageAdapter.clearSelection();
                    MessagesFragment.this.messageAdapter.notifyDataSetChanged();
                    MessagesFragment.this.checkSelectAll = false;
                } else {
                    MessagesFragment.this.imageSelectAll.setImageDrawable(MessagesFragment.this.getResources().getDrawable(2131165303));
                    MessageAdapter adapter = MessagesFragment.this.messageAdapter;
                    // Rebuilt from scratch so positions are not listed twice. With three rows it
                    // becomes ["0","1","2"].
                    adapter.selectedPositions = new ArrayList();
                    for (int i = 0; i < MessagesFragment.messagesOf(MessagesFragment.this).size(); ++i) {
                        final HashMap<String, String> hashMap = (HashMap<String, String>) MessagesFragment.messagesOf(MessagesFragment.this).get(i);
                        hashMap.put("m_e_selected", "true");
                        MessagesFragment.messagesOf(MessagesFragment.this).set(i, hashMap);
                        adapter.selectedPositions.add(Integer.toString(i));
                    }
                    MessagesFragment.this.messageAdapter.notifyDataSetChanged();
                    MessagesFragment.this.checkSelectAll = true;
                }
                if (MessagesFragment.this.messageAdapter.selectedPositions.size() > 0) {
                    MessagesFragment.this.imageDeleteItem.setVisibility(View.VISIBLE);
                } else {
                    MessagesFragment.this.imageDeleteItem.setVisibility(View.GONE);
                }
            }
        });
        // Leaves selection mode entirely: the flag, icon, row marks and bar are all reset.
        this.imageCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MessagesFragment.this.messageAdapter.selectionMode = false;
                final MessagesFragment fragment = MessagesFragment.this;
                fragment.checkSelectAll = false;
                fragment.imageSelectAll.setImageDrawable(MessagesFragment.this.getResources().getDrawable(2131165321));
                MessagesFragment.this.messageAdapter.clearSelection();
                MessagesFragment.this.messageAdapter.notifyDataSetChanged();
                MessagesFragment.this.layoutSelectedItems.setVisibility(View.GONE);
            }
        });
        // Sets the empty state for the first draw; later changes are handled in
        // MessageAdapter.notifyDataSetChanged.
        if (this.messagesMapList.isEmpty()) {
            this.listMessage.setVisibility(View.GONE);
            this.emptyLayout.setVisibility(View.VISIBLE);
        }
        return inflate;
    }

    @Override
    public void setIcon() {
        super.setIcon();
    }

    /**
     * Registers the receiver on the application context as not exported, so only broadcasts from
     * this app reach it. The matching unregister is in setForceShowIcon. The adapter is then
     * notified so rows changed meanwhile are redrawn.
     */
    @Override
    public void setPadding() {
        super.setPadding();
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("newMessageReceivedActionIntent");
        intentFilter.addAction("updateMessagesPage");
        intentFilter.addAction("finishedManagingMessage");
        ContextCompat.registerReceiver(AppContextProvider.getInstance().getApplicationContext(), this.broadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        this.messageAdapter.notifyDataSetChanged();
    }

    /**
     * Dismisses and clears both dialogs, including the shared static one, then unregisters the
     * receiver. Here a failed unregister is printed rather than silently ignored.
     */
    @Override
    public void setForceShowIcon() {
        super.setForceShowIcon();
        if (this.lDialog != null) {
            this.lDialog.dismiss();
            this.lDialog = null;
        }
        if (nDialog != null) {
            nDialog.dismiss();
            nDialog = null;
        }
        try {
            AppContextProvider.getInstance().getApplicationContext().unregisterReceiver(this.broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setCheckable() {
        super.setCheckable();
    }

    /**
     * Builds the row maps from every stored JSON message, in reverse of the store's order.
     */
    private ArrayList<HashMap<String, String>> loadMessages() {
        final ArrayList messagesList = new ArrayList<HashMap<String, String>>();

        ArrayList<JSONObject> messages = MessageStore.getInstance(MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver()).getAllMessages();
        // Walking from the end puts the store's last record at row 0.
        for (int i = messages.size() - 1; i >= 0; --i) {
            final JSONObject jsonObject = messages.get(i);
            try {
                final HashMap<String, String> hashMap = new HashMap<String, String>();
                // Missing fields get defaults: empty dates and message, title falling back to the
                // message, type "0" and isRead "false". For example, {"db_id":"7","message":"Hi"}
                // becomes a row titled "Hi" with type "0".
                String s = jsonObject.has("createDate") ? DateFormatter.format(jsonObject.getString("createDate")) : "";
                String s2 = jsonObject.has("message") ? jsonObject.getString("message") : "";
                String s3 = jsonObject.has("title") ? jsonObject.getString("title") : s2;
                String s4 = jsonObject.has("type") ? jsonObject.getString("type") : "0";
                String s5 = jsonObject.has("showBeforeDateTime") ? DateFormatter.format(jsonObject.getString("showBeforeDateTime")) : "";
                String s6 = jsonObject.has("isRead") && jsonObject.getBoolean("isRead") ? "true" : "false";
                // A record without db_id produces no row, because every row action looks messages
                // up by that id.
                if (jsonObject.has("db_id")) {
                    String dbId = jsonObject.getString("db_id");
                    hashMap.put("m_e_createDate", s);
                    hashMap.put("m_e_message", s2);
                    hashMap.put("m_e_title", s3);
                    hashMap.put("m_e_type", s4);
                    hashMap.put("m_e_showBeforeDateTime", s5);
                    hashMap.put("m_e_isRead", s6);
                    hashMap.put("m_e_db_id", dbId);
                    hashMap.put("m_e_selected", "false");
                    messagesList.add(hashMap);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return messagesList;
    }

    /**
     * Opens the detail dialog for message id in the fragment's lDialog. The delete button is wired
     * to ConfirmDeleteListener. Any exception while building the dialog is printed and no dialog
     * is shown.
     */
    static void showDetailDialog(final MessagesFragment fragment, final Context context, long id) {
        try {
            JSONObject jsonObject = MessageStore.getInstance(context).getMessage(id);
            // An unknown id returns before anything is dismissed, so any open dialogs stay as they
            // are.
            if (jsonObject == null) {
                return;
            }
            // Both existing dialogs are closed first, so at most one message dialog is open.
            if (MessagesFragment.nDialog != null) {
                try {
                    MessagesFragment.nDialog.dismiss();
                } catch (Exception ex2) {
                }
            }
            if (fragment.lDialog != null) {
                try {
                    fragment.lDialog.dismiss();
                } catch (Exception ex3) {
                }
            }
            fragment.lDialog = new Dialog(context);
            fragment.lDialog.requestWindowFeature(1);
            fragment.lDialog.setContentView(2131427394);
            fragment.lDialog.getWindow().setBackgroundDrawable(fragment.getResources().getDrawable(2131165296));
            ImageView imageView = fragment.lDialog.findViewById(2131231006);
            ProgressBar progressBar = fragment.lDialog.findViewById(2131231009);
            TextView textViewTitle = fragment.lDialog.findViewById(2131231013);
            TextView textViewText = fragment.lDialog.findViewById(2131231007);
            TextView textViewLink = fragment.lDialog.findViewById(2131231008);
            // A missing or non-numeric db_id or type throws into the outer catch. lDialog then
            // already holds the new, unshown dialog.
            long pid = Long.parseLong(jsonObject.getString("db_id"));
            long type = (long)Integer.parseInt(jsonObject.getString("type"));
            String string2 = "";
            if (jsonObject.has("message")) {
                string2 = jsonObject.getString("message");
            }
            String text = jsonObject.has("title") ? jsonObject.getString("title") : string2;

            String title = jsonObject.has("image") ? jsonObject.getString("image") : "";

            Bitmap musicIconBitmap = null;
            // Type 5 messages are links and no image is decoded for them. For other types an empty
            // or undecodable image gives a null bitmap and leaves the image view unset. Malformed
            // Base64 throws into the outer catch.
            if (type != 5L) {
                byte[] decodedString2 = Base64.decode(title, 0);
                musicIconBitmap = BitmapFactory.decodeByteArray(decodedString2, 0, decodedString2.length);
            }

            textViewTitle.setText(text);
            textViewText.setText(string2);
            // Both text views get the message; the type 5 check below decides which one is
            // visible.
            textViewLink.setText(string2);

            Display display = ((WindowManager) fragment.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver().getSystemService("window")).getDefaultDisplay();
            if (display != null) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                display.getMetrics(displayMetrics);
                int width = displayMetrics.widthPixels;
                int height = displayMetrics.heightPixels;
                // The image side is a third of the height in landscape, else half the width. Font
                // size is a thirtieth of that, clamped to 12..26. Example: 1080x1920 portrait
                // gives a 540 px image and font 18. 1920x1080 landscape gives 360 and 12, and
                // 1600x2560 gives 800 and 26.
                int min = width > height ? height / 3 : width / 2;
                int min2 = min / 30;
                if (min2 > 26) {
                    min2 = 26;
                } else if (min2 < 12) {
                    min2 = 12;
                }

                textViewText.setTextSize((float) min2);
                textViewLink.setTextSize((float) min2);
                if (musicIconBitmap != null) {
                    imageView.setImageBitmap(Bitmap.createScaledBitmap(musicIconBitmap, min, min, false));
                }
                // The progress bar takes the same square size as the image.
                progressBar.setLayoutParams(new ContentLayout.LayoutParams(min, min));
            }

            // Type 5 shows the message as a tappable link opened through OpenLinkListener.
            if (type == 5L) {
                textViewLink.setVisibility(View.VISIBLE);
                textViewText.setVisibility(View.GONE);
                fragment.getResources();
                textViewLink.setTextColor(-16750900);
                fragment.getResources();
                textViewLink.setLinkTextColor(-16750900);
                fragment.getResources();
                textViewLink.setHighlightColor(-11158529);
                textViewLink.setOnClickListener(new OpenLinkListener(string2, context));
            } else {
                textViewLink.setVisibility(View.GONE);
                textViewText.setVisibility(View.VISIBLE);
            }

            imageView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            // Not cancelable, so it closes only through the delete button, a
            // finishedManagingMessage broadcast, another dialog opening, or setForceShowIcon.
            fragment.lDialog.setCancelable(false);
            fragment.lDialog.create();
            // Shown only when MessageHelper.getDialogState is positive. The button listener is
            // attached after show, so when the dialog is not shown it has no listener.
            if (MessageHelper.getDialogState(context) > 0) {
                try {
                    fragment.lDialog.show();
                    ((Button) fragment.lDialog.findViewById(2131231005)).setOnClickListener(new ConfirmDeleteListener(fragment, type, pid,context));
                    
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }     
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Static counterpart of showDetailDialog for a MessageCommand rather than a stored record,
     * using the shared nDialog. It has no fragment, so deleting here refreshes no list.
     */
    public static void showNotificationDialog(final Context context, MessageCommand edsCommand) {
        try {
            if (MessagesFragment.nDialog != null) {
                try {
                    MessagesFragment.nDialog.dismiss();
                } catch (Exception ex) {
                }
            }
            MessagesFragment.nDialog = new Dialog(context);
            MessagesFragment.nDialog.requestWindowFeature(1);
            MessagesFragment.nDialog.setContentView(2131427394);
            MessagesFragment.nDialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(2131165296));
            final ImageView imageView = MessagesFragment.nDialog.findViewById(2131231006);
            final ProgressBar progressBar = MessagesFragment.nDialog.findViewById(2131231009);
            final TextView textViewTitle = MessagesFragment.nDialog.findViewById(2131231013);
            final TextView textViewText = MessagesFragment.nDialog.findViewById(2131231007);
            final TextView textViewLink = MessagesFragment.nDialog.findViewById(2131231008);
            final int type = edsCommand.type;
            final long id = edsCommand.id;

            String title = edsCommand.title;
            String text = edsCommand.message;
            String imageDataString = edsCommand.image;
            // An empty title falls back to the message text.
            if(title.isEmpty()) {
                title = text;
            }

            Bitmap musicIconBitmap = null;
            // As in showDetailDialog, type 5 skips image decoding and other types decode Base64
            // image data.
            if (type != 5) {
                byte[] decodedString2 = Base64.decode(imageDataString, 0);
                musicIconBitmap = BitmapFactory.decodeByteArray(decodedString2, 0, decodedString2.length);
            }

            textViewTitle.setText((CharSequence) title);
            textViewText.setText((CharSequence) text);
            textViewLink.setText((CharSequence) text);

            Display display = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
            if (display != null) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                display.getMetrics(displayMetrics);
                int width = displayMetrics.widthPixels;
                int height = displayMetrics.heightPixels;
                // Same sizing as showDetailDialog: 1080x1920 gives a 540 px image and font 18.
                int min = width > height ? height / 3 : width / 2;
                int min2 = min / 30;
                if (min2 > 26) {
                    min2 = 26;
                } else if (min2 < 12) {
                    min2 = 12;
                }

                textViewText.setTextSize((float) min2);
                textViewLink.setTextSize((float) min2);
                if (musicIconBitmap != null) {
                    imageView.setImageBitmap(Bitmap.createScaledBitmap(musicIconBitmap, min, min, false));
                }
                progressBar.setLayoutParams(new ContentLayout.LayoutParams(min, min));
            }

            if (type == 5) {
                textViewLink.setVisibility(View.VISIBLE);
                textViewText.setVisibility(View.GONE);
                textViewLink.setTextColor(-16750900);
                textViewLink.setLinkTextColor(-16750900);
                textViewLink.setHighlightColor(-11158529);
                // Inline equivalent of OpenLinkListener: it tries the fixed browser package first,
                // then any app that handles the URL.
                textViewLink.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view5) {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(text));
                        intent.addFlags(268435456);
                        intent.setPackage("com.android.chrome");
                        try {
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException ex2) {
                            intent.setPackage((String) null);
                            try {
                                context.startActivity(intent);
                            } catch (ActivityNotFoundException ex3) {
                                ex3.printStackTrace();
                            }
                        }
                    }
                });
            } else {
                textViewLink.setVisibility(View.GONE);
                textViewText.setVisibility(View.VISIBLE);
            }
            imageView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            MessagesFragment.nDialog.setCancelable(false);
            MessagesFragment.nDialog.create();
            if (MessageHelper.getDialogState(context) > 0) {
                try {
                    MessagesFragment.nDialog.show();
                    ((Button) MessagesFragment.nDialog.findViewById(2131231005)).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view5) {
                            // Type 1 cancels its notification first, ignoring failures. A positive
                            // id is removed, and the dialog is dismissed in every case.
                            if (type == 1) {
                                final int n = MessageHelper.getNotificationId(id);
                                final NotificationManager notificationManager = (NotificationManager) context.getApplicationContext().getSystemService("notification");
                                try {
                                    notificationManager.cancel(n);
                                } catch (Exception ex2) {
                                }
                            }
                            if (id > 0) {
                                MessageHelper.removeMessage(context, id);
                            }
                            MessagesFragment.nDialog.dismiss();
                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } catch (Exception ex2) {
            ex2.printStackTrace();
        }
    }

    /**
     * Package-level accessors let the separate listener classes reach the fragment's private
     * context, row list and list view.
     */
    static Context contextOf(final MessagesFragment messagesFragment) {
        return messagesFragment.context;
    }

    static ArrayList messagesOf(final MessagesFragment messagesFragment) {
        return messagesFragment.messagesMapList;
    }

    /**
     * List adapter over the fragment's shared row list. It also holds the selection state that the
     * fragment's click handlers and DeleteSelectedListener read and reset.
     */
    final class MessageAdapter extends SimpleAdapter {
        private ArrayList<HashMap<String, String>> items;
        private LayoutInflater inflater;
        boolean selectionMode;
        ArrayList<String> selectedPositions;
        
        public MessageAdapter(Context context, LayoutInflater layoutInflater, ArrayList<HashMap<String,String>> arrayList, String[] from, int[] to) {
            // SimpleAdapter gets the row layout and mapping, but the overrides below read items
            // directly.
            super(context, arrayList, 2131427414, from, to);
            this.selectionMode = false;
            this.selectedPositions = new ArrayList<>();
            this.items = arrayList;
            this.inflater = layoutInflater;
        }
        
        // Count amount of items in the list
        @Override
        public int getCount() {
            // Counts the shared list, so removing rows through messagesOf is reflected at the next
            // redraw.
            return  this.items.size();
        }
        
        // Get an item of the list at the specified position
        @Override
        public Object getItem(int n) {
            return  this.items.get(n);
        }
        
        // Get item ID
        @Override
        public long getItemId(int n) {
            // The position doubles as the item id; database ids live in m_e_db_id.
            return (long) n;
        }
        
        // Inflate view layout and add custom data
        @Override
        public View getView(final int n, View view, final ViewGroup viewGroup) {
            // A recycled row view is reused and only inflated when none is given.
            if (view == null) {
                view = this.inflater.inflate(2131427414, viewGroup, false);
            }
            final TextView textView = view.findViewById(2131230991);
            textView.setText((CharSequence) this.items.get(n).get("m_e_title"));
            ((TextView) view.findViewById(2131230990)).setText((CharSequence) this.items.get(n).get("m_e_message"));
            ((TextView) view.findViewById(2131230989)).setText((CharSequence) this.items.get(n).get("m_e_createDate"));
            final ImageView imageView = view.findViewById(2131231002);
            // Every row must carry m_e_selected; loadMessages always sets it to "false".
            if (this.items.get(n).get("m_e_selected").equalsIgnoreCase("true")) {
                imageView.setVisibility(View.VISIBLE);
            }
            else {
                imageView.setVisibility(View.GONE);
            }
            // Unread rows, or rows missing m_e_isRead, get a bold title.
            if (this.items.get(n).containsKey("m_e_isRead") && this.items.get(n).get("m_e_isRead").equalsIgnoreCase("true")) {
                textView.setTypeface((Typeface) null, Typeface.NORMAL);
            }
            else {
                textView.setTypeface((Typeface) null, Typeface.BOLD);
            }
            return view;
        }
        
        /**
         * After the redraw, swaps between the list and the empty layout, so deleting the last row
         * shows the empty state.
         */
        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
            if (MessagesFragment.messagesOf(MessagesFragment.this).isEmpty()) {
                MessagesFragment.listViewOf(MessagesFragment.this).setVisibility(View.GONE);
                MessagesFragment.this.emptyLayout.setVisibility(View.VISIBLE);
            }
            else {
                MessagesFragment.listViewOf(MessagesFragment.this).setVisibility(View.VISIBLE);
                MessagesFragment.this.emptyLayout.setVisibility(View.GONE);
            }
        }
        
        /**
         * Replaces selectedPositions and marks every row unselected. It leaves selectionMode
         * unchanged, so callers set it themselves.
         */
        public void clearSelection() {
            this.selectedPositions = new ArrayList<>();
            for (int i = 0; i < MessagesFragment.messagesOf(MessagesFragment.this).size(); ++i) {
                final HashMap<String, String> hashMap = (HashMap<String, String>) MessagesFragment.messagesOf(MessagesFragment.this).get(i);
                hashMap.put("m_e_selected", "false");
                MessagesFragment.messagesOf(MessagesFragment.this).set(i, hashMap);
            }
        }
    }    
    
    /**
     * Orders Integers ascending for DeleteSelectedListener; any other element type throws
     * ClassCastException.
     */
    public static final class IntegerComparator implements Comparator {
        @Override
        public int compare(final Object o, final Object o2) {
            return ((Integer) o).compareTo((Integer) o2);
        }
    }
    
    /**
     * Shows a MessageCommand in the second dialog layout, with delete and launch buttons. Unlike
     * the other builders it has no outer try, so exceptions while building reach the caller.
     */
    public static void showEasiFinderNotificationDialog(final Context context, MessageCommand edsCommand) {
        if (MessagesFragment.nDialog != null) {
            try {
                MessagesFragment.nDialog.dismiss();
            }
            catch (Exception ex) {}
        }
        MessagesFragment.nDialog = new Dialog(context);
        MessagesFragment.nDialog.requestWindowFeature(1);
        MessagesFragment.nDialog.setContentView(2131427396);
        MessagesFragment.nDialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(2131165296));
        final ImageView imageView = MessagesFragment.nDialog.findViewById(2131231006);
        final ProgressBar progressBar = MessagesFragment.nDialog.findViewById(2131231009);
        final TextView textViewTitle = MessagesFragment.nDialog.findViewById(2131231013);
        final TextView textViewText = MessagesFragment.nDialog.findViewById(2131231007);
        final long id = edsCommand.id;

        String title = edsCommand.title;
        String text = edsCommand.message;
        String imageDataString = edsCommand.image;
        if(title.isEmpty()) {
            title = text;
        }
        // The image is always decoded here whatever the type; a null bitmap only leaves the image
        // view empty.
        final byte[] decodedString2 = Base64.decode(imageDataString, 0);
        final Bitmap decodeByteArray = BitmapFactory.decodeByteArray(decodedString2, 0, decodedString2.length);

        textViewTitle.setText((CharSequence)title);
        textViewText.setText((CharSequence)text);

        final Display defaultDisplay = ((WindowManager)context.getSystemService("window")).getDefaultDisplay();
        if (defaultDisplay != null) {
            final DisplayMetrics displayMetrics = new DisplayMetrics();
            defaultDisplay.getMetrics(displayMetrics);
            final int widthPixels = displayMetrics.widthPixels;
            final int heightPixels = displayMetrics.heightPixels;
            // Same sizing rule: 1080x1920 gives a 540 px image and font 18.
            final int n = (widthPixels > heightPixels) ? (heightPixels / 3) : (widthPixels / 2);
            int fontSize = n / 30;
            if (fontSize > 26) {
                fontSize = 26;
            }
            else if (fontSize < 12) {
                fontSize = 12;
            }
            textViewText.setTextSize((float)fontSize);
            if (decodeByteArray != null) {
                imageView.setImageBitmap(Bitmap.createScaledBitmap(decodeByteArray, n, n, false));
            }
            progressBar.setLayoutParams(new ContentLayout.LayoutParams(n, n));
        }

        imageView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        MessagesFragment.nDialog.setCancelable(false);
        MessagesFragment.nDialog.create();
        // The first button deletes a positive id and closes the dialog. The second launches a
        // fixed package, and when that package is absent the failure is only printed.
        if (MessageHelper.getDialogState(context) > 0) {
            try {
                MessagesFragment.nDialog.show();
                ((Button)MessagesFragment.nDialog.findViewById(2131231083)).setOnClickListener((View.OnClickListener)new View.OnClickListener() {
                    public void onClick(final View view) {
                        if (id > 0L) {
                            MessageHelper.removeMessage(context, id);
                        }
                        MessagesFragment.nDialog.dismiss();
                    }
                });
                ((Button)MessagesFragment.nDialog.findViewById(2131231084)).setOnClickListener((View.OnClickListener)new View.OnClickListener() {
                    public void onClick(final View view) {
                        try {
                            context.startActivity(context.getPackageManager().getLaunchIntentForPackage("com.renvivex.easifinder"));
                        }
                        catch (Exception obj) {
                            obj.printStackTrace();
                        }
                    }
                });
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Detail view for type 11 rows using the second dialog layout. Delete goes through
     * DeleteMessageListener and the other button through OpenEasiFinderListener.
     */
    static void showEasiFinderDetailDialog(final MessagesFragment messagesFragment, final Context context, final long n) {
        try {
            final JSONObject message = MessageStore.getInstance(context).getMessage(n);
            if (message == null) {
                return;
            }
            if (MessagesFragment.nDialog != null) {
                try {
                    MessagesFragment.nDialog.dismiss();
                }
                catch (Exception ex) {}
            }
            if (messagesFragment.lDialog != null) {
                try {
                    messagesFragment.lDialog.dismiss();
                }
                catch (Exception ex2) {}
            }
            messagesFragment.lDialog = new Dialog(context);
            messagesFragment.lDialog.requestWindowFeature(1);
            messagesFragment.lDialog.setContentView(2131427396);
            messagesFragment.lDialog.getWindow().setBackgroundDrawable(messagesFragment.getResources().getDrawable(2131165296));
            final ImageView imageView = messagesFragment.lDialog.findViewById(2131231006);
            final ProgressBar progressBar = messagesFragment.lDialog.findViewById(2131231009);
            final TextView textViewTitle = messagesFragment.lDialog.findViewById(2131231013);
            final TextView textViewText = messagesFragment.lDialog.findViewById(2131231007);
            final long pid = Long.parseLong(message.getString("db_id"));
            // The result is discarded, but a non-numeric type still throws and aborts the dialog.
            Integer.parseInt(message.getString("type"));
            String s2 = "";
            String text2 = s2;
            if (message.has("message")) {
                text2 = message.getString("message");
            }
            final String text = message.has("title") ? message.getString("title") : text2;
            if (message.has("image")) {
                s2 = message.getString("image");
            }
            // Stays 0 when no display is available; in that case the image is never scaled or set.
            int n2 = 0;
            final byte[] decodedString2 = Base64.decode(s2, 0);
            final Bitmap decodeByteArray = BitmapFactory.decodeByteArray(decodedString2, 0, decodedString2.length);
            textViewTitle.setText((CharSequence)text);
            textViewText.setText((CharSequence)text2);
            final Display defaultDisplay = ((WindowManager)messagesFragment.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver().getSystemService("window")).getDefaultDisplay();
            if (defaultDisplay != null) {
                final DisplayMetrics displayMetrics = new DisplayMetrics();
                defaultDisplay.getMetrics(displayMetrics);
                final int widthPixels = displayMetrics.widthPixels;
                final int heightPixels = displayMetrics.heightPixels;
                if (widthPixels > heightPixels) {
                    n2 = heightPixels / 3;
                }
                else {
                    n2 = widthPixels / 2;
                }
                int fontSize = n2 / 30;
                if (fontSize > 26) {
                    fontSize = 26;
                }
                else if (fontSize < 12) {
                    fontSize = 12;
                }
                textViewText.setTextSize((float)fontSize);
                if (decodeByteArray != null) {
                    imageView.setImageBitmap(Bitmap.createScaledBitmap(decodeByteArray, n2, n2, false));
                }
                progressBar.setLayoutParams(new ContentLayout.LayoutParams(n2, n2));
            }
            imageView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            messagesFragment.lDialog.setCancelable(false);
            messagesFragment.lDialog.create();
            // As in showDetailDialog, the buttons get listeners only when the dialog is actually
            // shown.
            if (MessageHelper.getDialogState(context) > 0) {
                try {
                    messagesFragment.lDialog.show();
                    ((Button)messagesFragment.lDialog.findViewById(2131231083)).setOnClickListener((View.OnClickListener)new DeleteMessageListener(messagesFragment ,pid, context));
                    ((Button)messagesFragment.lDialog.findViewById(2131231084)).setOnClickListener((View.OnClickListener)new OpenEasiFinderListener(context));
                }
                catch (Exception ex3) {
                    ex3.printStackTrace();
                }
            }
        }
        catch (Exception ex4) {
            ex4.printStackTrace();
        }
    }

    /**
     * Used by MessageAdapter.notifyDataSetChanged to hide the list when it is empty.
     */
    static ListView listViewOf(final MessagesFragment messagesFragment) {
        return messagesFragment.listMessage;
    }
}
