/*
 * Receives a pushed message action, stores the message in MessageStore and, depending on its
 * numeric type and a few device flags, shows it at once or leaves it queued, optionally posting a
 * notification. setIntent must run before execute, because it parses the intent's MessageParams
 * into currentMessage and keeps the intent in a static field. Immediate display goes through
 * handleMessage, which uses getForegroundState to choose among a repeated toast, a redirect
 * activity, a messages activity or a broadcast to an open messages screen. At the end of a toast
 * loop, processNextMessage deletes the shown message and walks the store for the next valid one.
 * The static currentIntent and fragmentSwitchPending let a type-2 message hold back its action
 * broadcast until its toast loop ends.
 */
package o;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Handler;
import android.widget.TextView;
import android.widget.Toast;

import eu.ixlabex.mdmagentoem.activity.MessagesActivity;
import eu.ixlabex.mdmagentoem.activity.MessagesLinkActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

final public class Geofencing implements KioskSetting {
    /**
     * Set by setIntent from the intent's actionParams object; execute replaces it with the copy
     * reloaded from MessageStore after saving.
     */
    private MessagePayload currentMessage;
    /**
     * Application context captured in setIntent; execute uses it for saving and reloading, and
     * uses its context argument for the other steps.
     */
    private Context context;
    /**
     * Static, so the last intent given to any instance is the one execute and showToastLoop read;
     * showToastLoop copies it when an action is held back, so a later setIntent does not change
     * which action that loop reports.
     */
    private static Intent currentIntent;
    /**
     * Message types execute accepts; each has its own branch in handleMessage, and any other type
     * only acknowledges the action and stops.
     */
    public static final ArrayList<Integer> SUPPORTED_TYPES = new ArrayList<>(Arrays.asList(1, 2, 3, 4, 5, 11));
    /**
     * Used both as the JSON key checked in setIntent and as the value put under messageRedirect by
     * createRedirectIntent.
     */
    private static String messageActionKey = "MessageAction";
    /**
     * Overwritten with the full list of stored ids on each pass of processNextMessage; only its
     * first entry is used.
     */
    private static ArrayList<Long> pendingMessageIds = new ArrayList<>();
    /**
     * True while a type-2 toast loop holds back its action broadcast; set in execute and cleared
     * when that loop finishes.
     */
    public static boolean fragmentSwitchPending = false;

    /**
     * Stores the received message and shows it right away, or posts a notification
     * and marks the backlog when it cannot be shown now.
     */
    @Override
    public void execute(Context context) {
        // Unless a session is active and the app is device managed or profile owner, the message
        // is neither stored nor acknowledged.
        if (SessionChecker.isSessionActive(context)
                    && (NotificationHelper.isDeviceManaged(context)
                    || ((DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE)).isProfileOwnerApp(context.getPackageName()))) {
            Context agentContext = AppContextProvider.getApp().getApplicationContext();
            // These values come from the payload parsed in setIntent, before currentMessage is
            // replaced by the stored copy, so every later check uses the values from the intent.
            final int type = currentMessage.type;
            final String title = currentMessage.title;
            String body = currentMessage.body;
            final boolean isValidMessage = currentMessage.isValid();
            // True when ScreenStateReceiver does not report the screen off; the later branches
            // test this value under this name.
            final boolean isDeviceManaged = !ScreenStateReceiver.screenOff;
            final boolean isKioskPaused = RestrictionChecker.isKioskLocked(context);
            final boolean hasMessages = NotificationHelper.getNotificationFlag(context);

            // An unsupported type is never stored: if the intent has an actionId, the action is
            // still reported as UninstallApkAction with no extra data before returning.
            if (!SUPPORTED_TYPES.contains(type)) {
                if (currentIntent.hasExtra("actionId")) {
                    String actionId = currentIntent.getStringExtra("actionId");
                    String actionType = "UninstallApkAction";
                    ActionBroadcaster.broadcastAction(AppContextProvider.getApp(), actionId, actionType, null);
                }
                return;
            }

            JSONObject messageJson = currentMessage.toJson();
            // The returned row id is tested with messageId > 0 before deleting or notifying; only
            // positive ids are treated as stored rows.
            long messageId = MessageStore.getStore(this.context).saveMessage(messageJson);

            MessageStore msgStore = MessageStore.getStore(this.context);
            JSONObject msgJson = msgStore.loadMessage(messageId);
            currentMessage = new MessagePayload(msgJson);

            // A type-2 message that will be toasted right away holds back its action broadcast:
            // fragmentSwitchPending makes showToastLoop keep this intent and send the broadcast
            // when its toasts end. Every other case sends it here.
            if (type == 2 && isKioskPaused
                        && hasMessages && isDeviceManaged && isValidMessage) {
                fragmentSwitchPending = true;
            } else {
                if (currentIntent.hasExtra("actionId")) {
                    String actionId = currentIntent.getStringExtra("actionId");
                    String actionType = "UninstallApkAction";
                    ActionBroadcaster.broadcastAction(AppContextProvider.getApp(), actionId, actionType, null);
                }
            }

            // Cleared once the action has been acknowledged or held back, and before any display
            // step.
            SessionChecker.clearSession();

            // An invalid message is removed from the store again and the messages page is told to
            // refresh; if the stored copy sets showFragment, fragment value 2 is requested.
            // Nothing is displayed.
            if (!isValidMessage) {
                if (messageId > 0) {
                    MessageStore.getStore(context).deleteMessage(messageId);
                    sendUpdateBroadcast();
                }
                if (currentMessage.showFragment) {
                    Intent msgBroadcast = new Intent();
                    msgBroadcast.setAction("changeShownFragment");
                    msgBroadcast.putExtra("frag2show", 2);
                    context.sendBroadcast(msgBroadcast);
                }
                return;
            }

            // With these three flags set the message is shown now through handleMessage regardless
            // of its body, skipping the notification and backlog steps; every supported type takes
            // the same call and handleMessage picks the path by type.
            if (isKioskPaused && isDeviceManaged && hasMessages) {
                if (type == 1) {
                    handleMessage(context, this.currentMessage);
                    return;
                }
                if (type == 2) {
                    handleMessage(context, this.currentMessage);
                    return;
                }
                if (type == 3) {
                    handleMessage(context, this.currentMessage);
                    return;
                }
                if (type == 4) {
                    handleMessage(context, this.currentMessage);
                    return;
                }
                if (type == 5) {
                    handleMessage(context, this.currentMessage);
                    return;
                }
                if (type == 11) {
                    handleMessage(context, this.currentMessage);
                    return;
                }
                return;
            }

            // Past this point the message is only queued: a null or empty body, or a row id that
            // is not positive, ends here with no notification and no backlog change.
            if (body == null || body.isEmpty()) return;

            if (messageId <= 0) return;

            // A notification is posted only when isKioskPaused holds and the notification flag is
            // off; otherwise the message just waits in the store under the backlog flag.
            if (isKioskPaused && !hasMessages) {
                if (type != 1) {
                    // Types other than 1 show a fixed string resource as the notification text
                    // instead of their own body; the title is kept.
                    body = context.getResources().getString(2131689667);
                }

                final String messageRedirectIntent = NotificationHelper.messageBody;
                // Keeps the low 28 bits of the row id as a non-negative int, e.g. 0x100000005
                // becomes 5; the same value is the notification id and the PendingIntent request
                // code, so each message keeps its own notification and tap intent unless two ids
                // share those bits.
                final int notId = (int) (0xfffffffL & messageId);

                NotificationManager notificationManager = (NotificationManager) agentContext.getSystemService(Context.NOTIFICATION_SERVICE);
                try {
                    // Unlike createRedirectIntent, the tap intent carries
                    // NotificationHelper.messageBody under messageRedirect, a fixed type 1 and
                    // FLAG_ACTIVITY_CLEAR_TASK.
                    Intent intent = new Intent(agentContext.getApplicationContext(), MessageRedirectActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("messageRedirect", messageRedirectIntent);
                    intent.putExtra("messageType", 1);
                    intent.putExtra("messageDbId", messageId);
                    // API 26 and later need a channel: it is created once, with high importance
                    // and a name formatted from a string resource and the agent display name, and
                    // reused afterwards.
                    if (Build.VERSION.SDK_INT >= 26) {
                        final String channelDisplayName = String.format(
                                agentContext.getString(2131689556), AgentConfig.Agent.displayName);
                        if (!NotificationHelper.channelExists(notificationManager, "ixlabex_channel_notification_HI")) {
                            notificationManager.createNotificationChannel(
                                    new NotificationChannel(
                                            "ixlabex_channel_notification_HI",
                                            channelDisplayName, NotificationManager.IMPORTANCE_HIGH));
                        }
                        notificationManager.notify(notId, new android.app.Notification.Builder(agentContext, "ixlabex_channel_notification_HI")
                                    .setSmallIcon(2131492865)
                                    .setContentTitle(title)
                                    .setContentText(body)
                                    .setStyle(new Notification.BigTextStyle().bigText(body))
                                    .setChannelId("ixlabex_channel_notification_HI")
                                    .setContentIntent(PendingIntent.getActivity(agentContext, notId, intent, 0))
                                    .setAutoCancel(true)
                                    .build());
                    } else {
                        notificationManager.notify(notId, new android.app.Notification.Builder(agentContext)
                                    .setSmallIcon(2131492865)
                                    .setContentTitle(title)
                                    .setContentText(body)
                                    .setStyle(new Notification.BigTextStyle().bigText(body))
                                    .setContentIntent(PendingIntent.getActivity(agentContext, notId, intent, 0))
                                    .setAutoCancel(true)
                                    .build());
                    }
                } catch (Exception ex) {
                    // A failure to build or post the notification is only logged, and the backlog
                    // flag below is still set.
                    ex.printStackTrace();
                }
            }

            // getBacklogFlag writes true when the setting is absent, and any other false reading
            // is overwritten here, so after this point the setting always reads true.
            if (getBacklogFlag(context)) return;
            MessageStore.getStore(context).putSetting("hasMessagesBacklog", Boolean.toString(true));
            return;
        }
    }

    /**
     * Keeps the action intent and reads the message payload from its parameters.
     * @param intent the action intent
     */
    @Override
    public void setIntent(Intent intent) {
        // Kept even when parsing fails below, so execute can still read the intent's actionId.
        currentIntent = intent;
        context = AppContextProvider.getApp();
        // Without MessageParams currentMessage is left unchanged; execute reads
        // currentMessage.type first, so it requires a payload set by a successful call.
        if (!currentIntent.hasExtra("MessageParams")) return;
        try {
            JSONObject actionJson = new JSONObject(currentIntent.getStringExtra("MessageParams"));
            // Errors reading these optional fields are caught here, so a malformed one does not
            // stop actionParams from being parsed below.
            try {
                if (actionJson.has("actionId")) {
                    String actionId = actionJson.getString("actionId");
                }
                if (actionJson.has("actionType")) {
                    String actionType = actionJson.getString("actionType");
                }
                if (actionJson.has(messageActionKey)) {
                    String messageAction = actionJson.getString(messageActionKey);
                }
                if (actionJson.has("createdAt")) {
                    String createdAt = actionJson.getString("createdAt");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // A missing actionParams object throws JSONException, which the outer handler logs,
            // leaving currentMessage unchanged.
            JSONObject messageJson = actionJson.getJSONObject("actionParams");
            currentMessage = new MessagePayload(messageJson);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Takes appropriate action on message intent
     * @param context the application context
     * @param msgData message payload
     */
    private static void handleMessage(final Context context,
                                      final MessagePayload msgData) {
        // Type 1 ends in the three-argument dispatchMessage with type 3 and type 2 in the toast
        // loop; types 3, 4, 5 and 11 open a redirect activity when no message activity is the top
        // task (state 0 or 1) and differ only when one is (state 2).
        if (msgData.type == 1) {
            dispatchMessage(context, msgData.messageId);
            return;
        }

        if (msgData.type == 2) {
            startForegroundMessage(context, msgData.messageId);
            return;
        }
        if (msgData.type == 3) {
            dispatchMessage(context, msgData.type, msgData.messageId);
            return;
        }
        if (msgData.type == 4) {
            startForegroundMessage(context, msgData.type, msgData.messageId);
            return;
        }

        // When a message activity is the top task, type 5 opens MessagesLinkActivity in a new task
        // with the id instead of redirecting.
        if (msgData.type == 5) {
            long messageId = msgData.messageId;
            int foregroundState = getForegroundState(context);

            MessageStore msgStore = MessageStore.getStore(context);
            JSONObject msgJson = msgStore.loadMessage(messageId);
            MessagePayload msg = new MessagePayload(msgJson);

            if (foregroundState == 0) {
                Intent launchIntent = createRedirectIntent(context,
                            msgData.type, messageId);
                context.startActivity(launchIntent);
            } else if (foregroundState == 1) {
                Intent launchIntent = createRedirectIntent(context,
                            msgData.type, messageId);
                context.startActivity(launchIntent);
            } else if (foregroundState == 2) {
                Intent msgLinkIntent = new Intent(context, MessagesLinkActivity.class);
                msgLinkIntent.putExtra("message_id", messageId);
                msgLinkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(msgLinkIntent);
            }
            return;
        }
        // For type 11 with a message activity on top, the open screen gets the id through a
        // broadcast and no activity is started.
        if (msgData.type == 11) {
            long messageId = msgData.messageId;
            int foregroundState = getForegroundState(context);
            if (foregroundState == 0) {
                Intent launchIntent = createRedirectIntent(context, msgData.type, messageId);
                context.startActivity(launchIntent);
            } else if (foregroundState == 1) {
                Intent launchIntent = createRedirectIntent(context, msgData.type, messageId);
                context.startActivity(launchIntent);
            } else if (foregroundState == 2) {
                Intent launchIntent = createUpdateIntent(messageId);
                Context appContext = AppContextProvider.getApp().getApplicationContext();
                appContext.sendBroadcast(launchIntent);
            }
            return;
        }
    }

    /**
     * Asks the messages page to refresh; the bdUni extra is a random int from 0 to
     * Integer.MAX_VALUE minus one.
     */
    private static void sendUpdateBroadcast() {
        Random random = new Random();
        Intent launchIntent = new Intent("updateMessagesPage");
        launchIntent.putExtra("bdUni", random.nextInt(Integer.MAX_VALUE));
        Context appContext = AppContextProvider.getApp().getApplicationContext();
        appContext.sendBroadcast(launchIntent);
    }

    /**
     * Deletes the given message and shows the next valid one from the store,
     * clearing the backlog flag when none is left.
     */
    public static void processNextMessage(final Context context,
                                          long messageId) {
        // Each pass deletes messageId, reloads the stored ids and looks at the first: a valid
        // message is shown and ends the loop, while an invalid one becomes messageId so the next
        // pass deletes it. The session is checked on every pass, so an inactive session stops the
        // walk with the backlog flag unchanged.
        while (true) {
            if (!SessionChecker.isSessionActive(context)) return;

            if (messageId > 0) {
                MessageStore.getStore(context).deleteMessage(messageId);
            }

            MessageStore msgStore = MessageStore.getStore(context);
            pendingMessageIds = msgStore.loadAll();

            // Only an empty id list clears the backlog flag and refreshes the page; e.g. with one
            // stored invalid message, the first pass picks it, the second deletes it, and if
            // loadAll then returns no ids this branch is skipped and the flag set to false.
            if (pendingMessageIds.size() > 0) {
                long dbId = pendingMessageIds.get(0);
                MessageStore store = MessageStore.getStore(context);
                JSONObject json = store.loadMessage(dbId);
                MessagePayload payload = new MessagePayload(json);

                if (payload.isValid()) {
                    handleMessage(context, payload);
                    return;
                }
                messageId = dbId;
                continue;
            }
            MessageStore.getStore(context).putSetting("hasMessagesBacklog", Boolean.toString(false));
            sendUpdateBroadcast();
            return;
        }
    }

    /**
     * Treats an absent setting as true and writes that back; any text other than a
     * case-insensitive true reads as false.
     */
    private static boolean getBacklogFlag(final Context context) {
        MessageStore msgStore = MessageStore.getStore(context);
        String flagValue = msgStore.getSetting("hasMessagesBacklog");

        if (flagValue == null) {
            MessageStore.getStore(context).putSetting("hasMessagesBacklog", "true");
            flagValue = "true";
        }
        return Boolean.parseBoolean(flagValue);
    }

    /**
     * @return 2 if a message activity is the top task, 1 if it is in another task, 0 otherwise
     */
    public static int getForegroundState(Context context) {
        // getRunningTasks lists the most recent task first, so index 0 is the task in front; the
        // first task whose top activity class name matches, ignoring case, decides the result.
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        final List<ActivityManager.RunningTaskInfo> recentTasks = activityManager.getRunningTasks(Integer.MAX_VALUE);
        for (int i = 0; i < recentTasks.size(); i++) {
            String activity = recentTasks.get(i).topActivity.getClassName();
            if ((activity.equalsIgnoreCase(MessageRedirectActivity.class.getName()))
                        || (activity.equalsIgnoreCase(MessagesActivity.class.getName()))) {
                return i == 0 ? 2 : 1;
            }
        }
        return 0;
    }

    /**
     * @return 2 if a kiosk activity is the top task, 1 if it is in another task, 0 otherwise
     */
    public static int getKioskForegroundState(Context context) {
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        final List<ActivityManager.RunningTaskInfo> recentTasks = activityManager.getRunningTasks(Integer.MAX_VALUE);
        // Same scan as getForegroundState, matched against four kiosk activity classes.
        for (int i = 0; i < recentTasks.size(); i++) {
            String activity = recentTasks.get(i).topActivity.getClassName();
            if ((activity.equalsIgnoreCase(StatusBarActivity.class.getName()))
                        || (activity.equalsIgnoreCase(ClearAllNotificationsActivity.class.getName())
                        || (activity.equalsIgnoreCase(MultiWindowActivity.class.getName())
                        || (activity.equalsIgnoreCase(BlockedHardwareKeysActivity.class.getName()))))) {
                return i == 0 ? 2 : 1;
            }
        }
        return 0;
    }

    /**
     * Used for type 4: opens a redirect unless a message activity is the top task, in which case
     * MessagesActivity is started in a new task with the id.
     */
    private static void startForegroundMessage(Context context,
                                               int type,
                                               long messageId) {
        final int foregroundState = getForegroundState(context);
        if (foregroundState == 0) {
            Intent launchIntent = createRedirectIntent(context, type, messageId);
            context.startActivity(launchIntent);
        } else if (foregroundState == 1) {
            Intent launchIntent = createRedirectIntent(context, type, messageId);
            context.startActivity(launchIntent);
        } else if (foregroundState == 2) {
            Intent msgIntent = new Intent(context, MessagesActivity.class);
            msgIntent.putExtra("message_id", messageId);
            msgIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(msgIntent);
        }
    }

    /**
     * Used for types 1 and 3: opens a redirect unless a message activity is the top task, in which
     * case the id goes to the open screen through the createUpdateIntent broadcast.
     */
    private static void dispatchMessage(Context context,
                                        int type,
                                        long messageId) {
        int foregroundState = getForegroundState(context);

        if (foregroundState == 0) {
            Intent launchIntent = createRedirectIntent(context, type, messageId);
            context.startActivity(launchIntent);
        } else if (foregroundState == 1) {
            Intent launchIntent = createRedirectIntent(context, type, messageId);
            context.startActivity(launchIntent);
        } else if (foregroundState == 2) {
            Intent launchIntent = createUpdateIntent(messageId);
            Context appContext = AppContextProvider.getApp().getApplicationContext();
            appContext.sendBroadcast(launchIntent);
        }
    }

    /**
     * Used for type 2: reloads the message by id and shows it through showToastLoop whatever the
     * foreground state is.
     */
    private static void startForegroundMessage(Context context,
                                               long messageId) {
        getForegroundState(context);
        MessageStore msgStore = MessageStore.getStore(context);
        JSONObject msgJson = msgStore.loadMessage(messageId);
        MessagePayload msg = new MessagePayload(msgJson);
        showToastLoop(context, msg);
    }

    /**
     * Used for type 1: delegates with type 3, so the redirect intent for a type-1 message carries
     * type 3.
     */
    private static void dispatchMessage(Context context, long messageId) {
        int foregroundState = getForegroundState(context);
        MessageStore msgStore = MessageStore.getStore(context);
        JSONObject msgJson = msgStore.loadMessage(messageId);
        MessagePayload msg = new MessagePayload(msgJson);
        dispatchMessage(context, 3, messageId);
    }

    private static Intent createRedirectIntent(Context context,
                                               int type,
                                               long messageId) {
        // FLAG_ACTIVITY_NEW_TASK is required because callers may start this from a non-activity
        // context; messageOverride is always false here.
        Intent redirectIntent = new Intent(context, MessageRedirectActivity.class);
        redirectIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        redirectIntent.putExtra("messageRedirect", messageActionKey);
        redirectIntent.putExtra("messageType", type);
        redirectIntent.putExtra("messageDbId", messageId);
        redirectIntent.putExtra("messageOverride", false);
        return redirectIntent;
    }

    /**
     * Builds a ShowMessageInDefaultActivityAction broadcast with the row id and a random bdUni
     * value and no target component.
     */
    private static Intent createUpdateIntent(long messageId) {
        Random random = new Random();
        Intent updateIntent = new Intent();
        updateIntent.setAction("ShowMessageInDefaultActivityAction");
        updateIntent.putExtra("bdUni", random.nextInt(Integer.MAX_VALUE));
        updateIntent.putExtra("messageId", messageId);
        return updateIntent;
    }

    /**
     * Shows the message body as a repeated toast, once a second, then moves on to the next message.
     */
    public static void showToastLoop(final Context context, final MessagePayload msgData) {
        // The first run decrements before showing, so 4 gives three toasts and 7, used for bodies
        // over 150 characters, gives six; the body must not be null.
        int repeatCount = 4;
        if (msgData.body.length() > 150) {
            repeatCount = 7;
        }
        final int iterations = repeatCount;

        // The Handler binds to the calling thread's Looper, so this must be called on a thread
        // that has one; every toast and the final step run there.
        final Handler handler = new Handler();
        // The action intent held back in execute belongs to this loop, so a later action cannot replace it.
        final Intent actionIntent = fragmentSwitchPending ? currentIntent : null;

        // Paired with NotificationHelper.finish in the last run of the loop.
        NotificationHelper.prepare(context);
        final class ToastRunnable implements Runnable {
            private Context appContext;
            private Handler handler;
            private int remaining;
            private MessagePayload payload;

            ToastRunnable(int iterations, MessagePayload msg, Context ctx, Handler h) {
                this.appContext = ctx;
                this.handler = h;
                this.remaining = iterations;
                this.payload = msg;
            }

            @Override
            public void run() {
                // Each run shows one short toast with a grey background and white text, then
                // reposts itself one second later.
                if (--remaining > 0) {
                    Toast t = Toast.makeText(appContext.getApplicationContext(), this.payload.body, Toast.LENGTH_SHORT);

                    t.getView().getBackground().setColorFilter(0xFF777777, PorterDuff.Mode.SRC_IN);
                    TextView text = (TextView) t.getView().findViewById(android.R.id.message);
                    text.setTextColor(Color.WHITE);
                    t.show();
                    this.handler.postDelayed(this, 1000);
                } else {
                    // The last run sends the held-back action if there is one, clears
                    // fragmentSwitchPending, then hands the id to processNextMessage to delete
                    // this message and show the next stored one.
                    NotificationHelper.finish(appContext);
                    this.handler.removeCallbacks(this);

                    if (actionIntent != null) {
                        fragmentSwitchPending = false;

                        if (actionIntent.hasExtra("actionId")) {
                            String actionId = actionIntent.getStringExtra("actionId");
                            String actionType = "UninstallApkAction";
                            ActionBroadcaster.broadcastAction(AppContextProvider.getApp(), actionId, actionType, null);
                        }
                    }
                    // A payload without a positive id stops here, so this loop does not move on to
                    // another stored message.
                    if (payload.messageId > 0) {Geofencing.processNextMessage(appContext, payload.messageId);}
                }
            }
        }

        handler.post(new ToastRunnable(iterations, msgData, context, handler));
    }

    /**
     * Same 28-bit mask execute uses for notification ids, giving a non-negative int; e.g.
     * 0x1234567890 becomes 0x4567890.
     */
    public static int toIntId(long id) {
        return (int) (id & 0x0FFFFFFF);
    }
}
