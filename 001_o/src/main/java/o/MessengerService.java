/*
 * Runs a bound service that trades preference values, user records and commands with one client
 * over Android Messenger IPC. onBind takes the client's reply Messenger from the binding intent's
 * "messenger" extra and registers a broadcast receiver. Every outgoing message is sent through the
 * single replyMessenger field, so replies work only after a bind has set it. MessageHandler
 * switches on msg.what; most branches act only when OwnerChecks.isDeviceOwner is true, read or
 * write preference files through PrefsStore, and answer with what=5 value messages followed by a
 * what=6 end marker. onUnbind removes the receiver that onBind registered.
 */
package o;

import android.app.Service;
import android.app.admin.DevicePolicyManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.os.UserManager;

import eu.ixlabex.mdmagentoem.receiver.ApplicatedActionReceiver;
import eu.ixlabex.mdmagentoem.receiver.NotificationReceiver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class MessengerService extends Service {
    /**
     * Sent as the "caller" extra on commands relayed to the action receiver in the message-12
     * branch.
     */
    private static final String TAG = "MessengerService";
    /**
     * The no-argument Handler constructor runs as the service is built, so incoming messages are
     * handled on that thread's looper, one at a time. This one Messenger's binder is what onBind
     * returns to every client.
     */
    private Messenger messenger = new Messenger(new MessageHandler());
    /**
     * Kept as a field so onUnbind can unregister the same instance that onBind created; each bind
     * replaces it with a new receiver.
     */
    private BroadcastReceiver commandReceiver;
    /**
     * Set only in onBind. The send calls below assume it is set and catch only RemoteException
     * around each send.
     */
    Messenger replyMessenger;

    // Asks the bound client to send its payloads back.
    private static void requestPayloads(MessengerService service) {
        // what=8 with both int args zero. The request kind goes in the bundle, so the client tells
        // requests apart by what plus the "messageRequestType" string.
        Message obtain = Message.obtain(null, 8, 0, 0);
        Bundle bundle = new Bundle();
        bundle.putString("messageRequestType", "rfaGetPayloads");
        obtain.setData(bundle);
        // replyTo names the client's own Messenger, so any answer to this request arrives on the
        // client side rather than at this service's handler.
        obtain.replyTo = service.replyMessenger;
        try {
            // A RemoteException here usually means the client process is gone; it is logged and
            // the request is dropped without a retry.
            service.replyMessenger.send(obtain);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    // Forwards a single shared preference value to the bound client.
    private static void sendSharedPreference(MessengerService service, String file, String key, String value, int type) {
        // Uses the same what=5 layout as the dump loops in the handler: file, key, the value as
        // text, and the numeric type code that tells the client how to parse that text.
        Message obtain = Message.obtain(null, 5, 0, 0);
        Bundle bundle = new Bundle();
        bundle.putString("messageSharedPreferenceFile", file);
        bundle.putString("messageSharedPreferenceKey", key);
        bundle.putString("messageSharedPreferenceValue", value);
        bundle.putInt("messageSharedPreferenceType", type);
        obtain.setData(bundle);
        obtain.replyTo = service.replyMessenger;
        try {
            service.replyMessenger.send(obtain);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty on purpose: all setup, including the reply channel and the receiver, happens in
     * onBind.
     */
    @Override
    public void onCreate() {
    }

    /**
     * Inner handler that decodes each request by msg.what and answers through the outer service's
     * replyMessenger.
     */
    final class MessageHandler extends Handler {
        private MessengerService service;

        /**
         * Captures the enclosing service so the branches can reach replyMessenger through a plain
         * field.
         */
        MessageHandler() {
            service = MessengerService.this;
        }

        @Override
        public final void handleMessage(Message msg) {
            // Runs on every message, before dispatch, and only on API 24 and up, so
            // CommandConverter is ready when the command branches call toIntent.
            if (Build.VERSION.SDK_INT >= 24) {
                CommandConverter.init(AppContextHolder.getContext());
            }
            Context context = AppContextHolder.getContext();
            // Message.getData lazily creates an empty Bundle when none was attached, so data is a
            // Bundle here; a missing entry is caught by the containsKey checks, not by the null
            // tests.
            Bundle data = msg.getData();
            switch (msg.what) {
                // Ping-style request: only a device owner gets a what=1 reply with no data. Any
                // other caller gets no answer, so the client cannot tell a refusal from a lost
                // message.
                case 1:
                    if (OwnerChecks.isDeviceOwner(context)) {
                        Message obtain = Message.obtain(null, 1);
                        obtain.replyTo = service.replyMessenger;
                        try {
                            service.replyMessenger.send(obtain);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    } else if (((DevicePolicyManager) context.getSystemService("device_policy")).isProfileOwnerApp(context.getPackageName())) {
                        // Nothing to answer as profile owner.
                    }
                    break;
                // Accepted and ignored.
                case 2:
                    break;
                case 3:
                    // Sends every entry of the requested preference file, then an end marker.
                    if (OwnerChecks.isDeviceOwner(context)) {
                        try {
                            if (data == null) {
                                return;
                            }
                            // A missing file name falls back to the empty string, and that name is
                            // passed on unchanged both to PrefsStore and into every reply bundle.
                            String file = data.containsKey("messageSharedPreferenceFile") ? data.getString("messageSharedPreferenceFile") : "";
                            // Walks every stored entry of the named file, so one request can
                            // produce many what=5 messages.
                            for (Map.Entry<String, ?> next : PrefsStore.getPreferences(context, file).getAll().entrySet()) {
                                String key = next.getKey();
                                Object value = next.getValue();
                                // Maps each stored value's runtime class to the protocol's type
                                // code: Boolean 1, Integer 2, Long 3, Float 4, String 5, Set 6,
                                // ArrayList 7, JSONObject 8, JSONArray 9. The tests run in that
                                // order, and any other class gets -1.
                                int type = value instanceof Boolean ? 1 : value instanceof Integer ? 2 : value instanceof Long ? 3 : value instanceof Float ? 4 : value instanceof String ? 5 : value instanceof Set ? 6 : value instanceof ArrayList ? 7 : value instanceof JSONObject ? 8 : value instanceof JSONArray ? 9 : -1;
                                // Values whose class has no code are skipped silently; the client
                                // never learns the key exists.
                                if (type == -1) {
                                    continue;
                                }
                                String str;
                                switch (type) {
                                    case 1:
                                        // Each value is sent as text, whatever its type. For
                                        // example, Boolean true becomes "true", Integer 42 becomes
                                        // "42", and Float 1.5f becomes "1.5"; the type code lets
                                        // the client convert the text back.
                                        str = Boolean.toString(((Boolean) value).booleanValue());
                                        break;
                                    case 2:
                                        str = Integer.toString(((Integer) value).intValue());
                                        break;
                                    case 3:
                                        str = Long.toString(((Long) value).longValue());
                                        break;
                                    case 4:
                                        str = Float.toString(((Float) value).floatValue());
                                        break;
                                    case 5:
                                        str = (String) value;
                                        break;
                                    case 6:
                                        try {
                                            // A Set is cast to HashSet and turned into JSON array
                                            // text. Any failure skips only this key through
                                            // continue, and the loop goes on with the next entry.
                                            str = SharedPrefItem.toJsonArray((HashSet) value).toString();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            continue;
                                        }
                                        break;
                                    case 7: {
                                        String raw = (String) value;
                                        try {
                                            str = SharedPrefItem.toJsonArray((ArrayList) ListSerializer.fromString(raw)).toString();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            // As with sets, a conversion failure here drops only
                                            // this key and leaves the rest of the dump intact.
                                            continue;
                                        }
                                        break;
                                    }
                                    case 8:
                                        str = ((JSONObject) value).toString();
                                        break;
                                    case 9:
                                        str = ((JSONArray) value).toString();
                                        break;
                                    default:
                                        continue;
                                }
                                // Builds one what=5 message per key; the bundle keys match
                                // sendSharedPreference, so the client gets one format whichever
                                // path sent the value.
                                Message obtain2 = Message.obtain(null, 5, 0, 0);
                                Bundle bundle = new Bundle();
                                bundle.putString("messageSharedPreferenceFile", file);
                                bundle.putString("messageSharedPreferenceKey", key);
                                bundle.putString("messageSharedPreferenceValue", str);
                                bundle.putInt("messageSharedPreferenceType", type);
                                obtain2.setData(bundle);
                                obtain2.replyTo = service.replyMessenger;
                                try {
                                    // A failed send is logged but does not stop the loop, so the
                                    // client may get a partial dump followed by the end marker.
                                    service.replyMessenger.send(obtain2);
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }
                            }
                            // End marker what=6 carrying the file name, so the client knows this
                            // file's dump is complete. It is sent even for a file with no entries,
                            // but it is skipped if reading or iterating the file throws into the
                            // outer catch.
                            Message obtain3 = Message.obtain(null, 6, 0, 0);
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("messageSharedPreferenceFile", file);
                            obtain3.setData(bundle2);
                            obtain3.replyTo = service.replyMessenger;
                            try {
                                service.replyMessenger.send(obtain3);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 4:
                    // Only checked; no action is taken for this request.
                    OwnerChecks.isDeviceOwner(context);
                    break;
                case 9:
                    // Sends a fixed set of preference values, then an "end" marker.
                    if (OwnerChecks.isDeviceOwner(context)) {
                        try {
                            // Builds a fixed manifest of file, key and type triples. Each entry is
                            // read back below through the sp_file, sp_key and sp_type fields, so
                            // SharedPrefItem.describe must produce those names.
                            JSONArray entries = new JSONArray();
                            // Type codes here name the read method, not a detected class: for
                            // example "DeviceId" is read as an int (2), "SsidPref" as a string set
                            // (6), and "lastAFWCheckTime" as a long (3).
                            entries.put(SharedPrefItem.describe("VaultSharedPreferences", "Hostname", 5));
                            entries.put(SharedPrefItem.describe("VaultSharedPreferences", "BaseUrl", 5));
                            entries.put(SharedPrefItem.describe("VaultSharedPreferences", "DeviceId", 2));
                            entries.put(SharedPrefItem.describe("SafeSharedPreferences", "AndroidId", 5));
                            entries.put(SharedPrefItem.describe("SafeSharedPreferences", "currentManagedAccount", 5));
                            entries.put(SharedPrefItem.describe("SafeSharedPreferences", "PropertyRegId", 5));
                            entries.put(SharedPrefItem.describe("SafeSharedPreferences", "gsuiteUsernameAccount", 5));
                            entries.put(SharedPrefItem.describe("SafeSharedPreferences", "mainLauncher", 5));
                            entries.put(SharedPrefItem.describe("SafeSharedPreferences", "affiliationId", 5));
                            entries.put(SharedPrefItem.describe("SafeSharedPreferences", "ixlabex_activationCode", 5));
                            entries.put(SharedPrefItem.describe("InstallationSharedPreferences", "InstallationStatus", 2));
                            entries.put(SharedPrefItem.describe("InstallationSharedPreferences", "QRStatus", 2));
                            entries.put(SharedPrefItem.describe("InstallationSharedPreferences", "RequirementsStatus", 2));
                            entries.put(SharedPrefItem.describe("InstallationSharedPreferences", "lastAFWCheckTime", 3));
                            entries.put(SharedPrefItem.describe("InstallationSharedPreferences", "rebootedOnAFWCheck", 1));
                            entries.put(SharedPrefItem.describe("InstallationSharedPreferences", "lastAFWPercent", 4));
                            entries.put(SharedPrefItem.describe("InstallationSharedPreferences", "FireBaseTokenReceived", 1));
                            entries.put(SharedPrefItem.describe("InstallationSharedPreferences", "QrScanPartOfInstallationHasEnded", 1));
                            entries.put(SharedPrefItem.describe("InstallationSharedPreferences", "locationServicesHaveAlreadyBeenChecked", 1));
                            entries.put(SharedPrefItem.describe("InstallationSharedPreferences", "locationPermissionHaveAlreadyBeenChecked", 1));
                            entries.put(SharedPrefItem.describe("InstallationSharedPreferences", "autoConfigHaveAlreadyBeenChecked", 1));
                            entries.put(SharedPrefItem.describe("InstallationSharedPreferences", "passcodeHasChangedDuringRequirementActivity", 1));
                            entries.put(SharedPrefItem.describe("IxlabexAgentPrefs", "AccessToken", 5));
                            entries.put(SharedPrefItem.describe("IxlabexAgentPrefs", "LastActivity", 5));
                            entries.put(SharedPrefItem.describe("IxlabexAgentPrefs", "PrivacyPref", 5));
                            entries.put(SharedPrefItem.describe("IxlabexAgentPrefs", "OrganizationPref", 5));
                            entries.put(SharedPrefItem.describe("IxlabexAgentPrefs", "SsidPref", 6));
                            entries.put(SharedPrefItem.describe("IxlabexAgentPrefs", "DefinedAppsPref", 9));
                            entries.put(SharedPrefItem.describe("IxlabexAgentPrefs", "GooglePlayAuthToken", 5));
                            entries.put(SharedPrefItem.describe("IxlabexAgentPrefs", "IsEnrolled", 1));
                            entries.put(SharedPrefItem.describe("IxlabexAgentPrefs", "IgnoreSsl", 1));
                            entries.put(SharedPrefItem.describe("IxlabexAgentPrefs", "AddDigest", 1));
                            entries.put(SharedPrefItem.describe("IxlabexAgentPrefs", "appliedParamsTerminology", 8));
                            entries.put(SharedPrefItem.describe("IxlabexAgentPrefs", "backupMergedProfile", 5));
                            entries.put(SharedPrefItem.describe("IxlabexAgentPrefs", "blacklistedLaunchers", 7));
                            entries.put(SharedPrefItem.describe("IxlabexAgentPrefs", "IxlabexAdminEmail", 5));
                            entries.put(SharedPrefItem.describe("IxlabexAgentPrefs", "IxlabexAdminPassword", 5));
                            entries.put(SharedPrefItem.describe("getPayloadPref", "last_logic_version", 2));
                            entries.put(SharedPrefItem.describe("getPayloadPref", "last_logic_settings", 5));
                            entries.put(SharedPrefItem.describe("getPayloadPref", "mergedProfile", 5));
                            // Each manifest entry has its own try, so a missing key, a failed read
                            // or a failed send drops only that entry and the rest still go out.
                            for (int i = 0; i < entries.length(); i++) {
                                try {
                                    JSONObject entry = entries.getJSONObject(i);
                                    String file = entry.getString("sp_file");
                                    String key = entry.getString("sp_key");
                                    int type = entry.getInt("sp_type");
                                    // Guards against manifest entries with an empty file, an empty
                                    // key or an unknown type; none of the fixed entries above have
                                    // these.
                                    if (file.isEmpty() || key.isEmpty() || type == -1) {
                                        continue;
                                    }
                                    String str6;
                                    switch (type) {
                                        case 1:
                                            // Reads through the PrefsStore getter that matches the
                                            // declared type and turns the result into text, using
                                            // the same text forms as the message-3 dump.
                                            str6 = Boolean.toString(PrefsStore.getBoolean(context, file, key));
                                            break;
                                        case 2:
                                            str6 = Integer.toString(PrefsStore.getInt(context, file, key));
                                            break;
                                        case 3:
                                            str6 = Long.toString(PrefsStore.getLong(context, file, key));
                                            break;
                                        case 4:
                                            str6 = Float.toString(PrefsStore.getFloat(context, file, key));
                                            break;
                                        case 5:
                                            str6 = PrefsStore.getString(context, file, key);
                                            break;
                                        case 6:
                                            try {
                                                // The string set is cast to HashSet and sent as JSON
                                                // array text; any failure skips just this entry.
                                                str6 = SharedPrefItem.toJsonArray((HashSet) PrefsStore.getStringSet(context, file, key)).toString();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                continue;
                                            }
                                            break;
                                        case 7: {
                                            String raw = PrefsStore.getString(context, file, key);
                                            try {
                                                str6 = SharedPrefItem.toJsonArray((ArrayList) ListSerializer.fromString(raw)).toString();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                continue;
                                            }
                                            break;
                                        }
                                        case 8:
                                            // If PrefsStore returns null for an absent object or
                                            // array, the toString call throws and the per-entry
                                            // catch drops this key.
                                            str6 = PrefsStore.getJsonObject(context, file, key).toString();
                                            break;
                                        case 9:
                                            str6 = PrefsStore.getJsonArray(context, file, key).toString();
                                            break;
                                        default:
                                            continue;
                                    }
                                    Message obtain4 = Message.obtain(null, 5, 0, 0);
                                    Bundle bundle3 = new Bundle();
                                    bundle3.putString("messageSharedPreferenceFile", file);
                                    bundle3.putString("messageSharedPreferenceKey", key);
                                    bundle3.putString("messageSharedPreferenceValue", str6);
                                    bundle3.putInt("messageSharedPreferenceType", type);
                                    obtain4.setData(bundle3);
                                    obtain4.replyTo = service.replyMessenger;
                                    try {
                                        service.replyMessenger.send(obtain4);
                                    } catch (RemoteException e) {
                                        e.printStackTrace();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Unlike message 3, this marker carries the literal "end" instead of a
                            // file name, because this batch spans several files.
                            Message obtain5 = Message.obtain(null, 6, 0, 0);
                            Bundle bundle4 = new Bundle();
                            bundle4.putString("messageSharedPreferenceFile", "end");
                            obtain5.setData(bundle4);
                            obtain5.replyTo = service.replyMessenger;
                            try {
                                service.replyMessenger.send(obtain5);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 10:
                    // Removes the user with the given serial number.
                    if (OwnerChecks.isDeviceOwner(context) && data != null && Build.VERSION.SDK_INT >= 26) {
                        try {
                            if (data.containsKey("messageExtraKeyKey")) {
                                // Bundle.getLong returns 0 when the key holds another type, and a
                                // serial of 0 is treated as no request.
                                long serialNumber = data.getLong("messageExtraKeyKey");
                                if (serialNumber != 0L) {
                                    DevicePolicyManager devicePolicyManager = AppContextHolder.getDevicePolicyManager();
                                    ComponentName adminComponent = AppContextHolder.getAdminComponent();
                                    // The serial number is mapped to a UserHandle through
                                    // UserManager. Any exception from the lookup or from
                                    // removeUser is caught and logged, so the client gets no
                                    // result either way.
                                    UserManager userManager = context.getSystemService(UserManager.class);
                                    try {
                                        devicePolicyManager.removeUser(adminComponent, userManager.getUserForSerialNumber(serialNumber));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Falls through: a "command" entry is relayed as for message 12.
                case 12:
                    // Relays a command to the action receiver when it converts cleanly.
                    if (OwnerChecks.isDeviceOwner(context) && data != null) {
                        // Reached both from message 12 and by fall-through from message 10, so a
                        // message-10 bundle that also carries "command" removes the user and then
                        // relays the command.
                        if (data.containsKey("command")) {
                            try {
                                String command = data.getString("command");
                                if (command != null && !command.isEmpty()) {
                                    try {
                                        // The command is first parsed as JSON and converted only
                                        // to check it; an intent marked with a "conversionError"
                                        // extra is rejected and nothing is broadcast.
                                        Intent converted = CommandConverter.toIntent(new JSONObject(command));
                                        if (converted.hasExtra("conversionError")) {
                                            converted.getStringExtra("conversionError");
                                        } else {
                                            // The broadcast carries the original command string,
                                            // not the converted intent. The explicit component
                                            // sends it only to ApplicatedActionReceiver under the
                                            // "addAction" action.
                                            Intent intent13 = new Intent(AppContextHolder.getContext(), ApplicatedActionReceiver.class);
                                            intent13.setAction("addAction");
                                            intent13.putExtra("caller", TAG);
                                            intent13.putExtra("COMMAND_AS_STRING", command);
                                            AppContextHolder.getContext().sendBroadcast(intent13);
                                        }
                                    } catch (Exception e) {
                                        // Invalid JSON throws here and is logged, so a malformed
                                        // command is dropped without any reply to the client.
                                        e.printStackTrace();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                case 11:
                    // Records a newly created user unless it is already listed.
                    if (OwnerChecks.isDeviceOwner(context) && data != null && Build.VERSION.SDK_INT >= 26) {
                        try {
                            if (!data.containsKey("messageUserId")) {
                                // A break inside the try still leaves the switch, so nothing is
                                // cleared or recorded without a user id.
                                break;
                            }
                            long userSerial = data.getLong("messageUserId");
                            // Type 2 is used when the client sends no user type.
                            int userType = 2;
                            if (data.containsKey("messageUserType")) {
                                userType = data.getInt("messageUserType");
                            }
                            // Clears the pending-creation record once its user shows up. For
                            // example, a stored userCreationDataKey_ID of 10 and a message id of
                            // 10 replace the record with an empty object; a different id leaves it
                            // in place.
                            JSONObject usersInCreation = PrefsStore.getJsonObject(AppContextHolder.getContext(), "CopeSharedPreferences", "UsersInCreation");
                            if (usersInCreation != null && usersInCreation.has("userCreationDataKey_ID") && userSerial == usersInCreation.getLong("userCreationDataKey_ID")) {
                                PrefsStore.putJson(AppContextHolder.getContext(), "CopeSharedPreferences", "UsersInCreation", new JSONObject());
                            }
                            // Without a name the method stops after that clearing step, because
                            // the duplicate check and the new records both need the name.
                            if (!data.containsKey("messageUserName")) {
                                break;
                            }
                            String userName = data.getString("messageUserName");
                            JSONArray usersList = PrefsStore.getJsonArray(context, "CopeSharedPreferences", "usersList");
                            if (usersList == null) {
                                usersList = new JSONArray();
                            }
                            boolean alreadyListed = false;
                            // An entry counts as a duplicate only when serial and type match
                            // exactly and the names match ignoring case: serial 10, type 2 and
                            // "Work" matches a stored "work". Malformed entries are skipped
                            // silently.
                            for (int i = 0; i < usersList.length(); i++) {
                                try {
                                    JSONObject user = usersList.getJSONObject(i);
                                    long listedSerial = user.getLong("userSN");
                                    int listedType = user.getInt("type");
                                    String listedName = user.getString("name");
                                    if (userSerial == listedSerial && listedType == userType && userName.equalsIgnoreCase(listedName)) {
                                        alreadyListed = true;
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                            // A new user is appended to two lists: UsersInConfiguration, which
                            // also gets a millisecond timeStamp, and usersList, which holds only
                            // serial, name and type. The duplicate test reads only usersList.
                            if (!alreadyListed) {
                                JSONArray usersInConfiguration = PrefsStore.getJsonArray(context, "CopeSharedPreferences", "UsersInConfiguration");
                                if (usersInConfiguration == null) {
                                    usersInConfiguration = new JSONArray();
                                }
                                JSONObject jSONObject3 = new JSONObject();
                                jSONObject3.put("userSN", userSerial);
                                jSONObject3.put("name", userName);
                                jSONObject3.put("type", userType);
                                // Wall-clock time in milliseconds since the epoch, taken when the
                                // record is written.
                                jSONObject3.put("timeStamp", System.currentTimeMillis());
                                usersInConfiguration.put(jSONObject3);
                                PrefsStore.putJson(context, "CopeSharedPreferences", "UsersInConfiguration", usersInConfiguration);
                                JSONObject jSONObject4 = new JSONObject();
                                jSONObject4.put("userSN", userSerial);
                                jSONObject4.put("name", userName);
                                jSONObject4.put("type", userType);
                                usersList.put(jSONObject4);
                                PrefsStore.putJson(context, "CopeSharedPreferences", "usersList", usersList);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                // Does not fetch anything itself: it wraps type MDM and context GET_PAYLOADS in
                // PushData and hands it to NotificationReceiver under the same action and extra
                // key that branch 14 uses.
                case 13:
                    if (OwnerChecks.isDeviceOwner(context)) {
                        Map<String, String> hashMap = new HashMap<>();
                        hashMap.put("type", "MDM");
                        hashMap.put("context", "GET_PAYLOADS");
                        PushData pushData = new PushData(hashMap);
                        Intent intent2 = new Intent(AppContextHolder.getContext(), NotificationReceiver.class);
                        intent2.setAction("FirebasePushReceived");
                        intent2.putExtra("ReceivedMessageData", pushData);
                        AppBroadcaster.getInstance().sendBroadcast(intent2);
                    }
                    break;
                // Same route as message 13, with the UPDATE_DEVICE_INFO context, so device-info
                // updates are started through the notification receiver.
                case 14:
                    if (OwnerChecks.isDeviceOwner(context)) {
                        Map<String, String> hashMap2 = new HashMap<>();
                        hashMap2.put("type", "MDM");
                        hashMap2.put("context", "UPDATE_DEVICE_INFO");
                        PushData pushData = new PushData(hashMap2);
                        Intent intent3 = new Intent(AppContextHolder.getContext(), NotificationReceiver.class);
                        intent3.setAction("FirebasePushReceived");
                        intent3.putExtra("ReceivedMessageData", pushData);
                        AppBroadcaster.getInstance().sendBroadcast(intent3);
                    }
                    break;
                // The only branch after message 2 with no device-owner check. It sends an explicit
                // broadcast that tells GeofenceReceiver a geofence was triggered, with no data
                // from the message.
                case 16: {
                    Intent intent = new Intent(AppContextHolder.getContext(), GeofenceReceiver.class);
                    intent.setAction("actionGeofenceTriggered");
                    AppContextHolder.getContext().sendBroadcast(intent);
                    break;
                }
                case 17:
                    // Drops the matching user from the users in configuration.
                    if (OwnerChecks.isDeviceOwner(context) && data.containsKey("messageUserId") && data.containsKey("messageUserType")) {
                        long userSerial = data.getLong("messageUserId");
                        int userType = data.getInt("messageUserType");
                        JSONArray usersInConfiguration = PrefsStore.getJsonArray(context, "CopeSharedPreferences", "UsersInConfiguration");
                        if (usersInConfiguration == null) {
                            usersInConfiguration = new JSONArray();
                        }
                        // Walks from the end so that remove(i) only shifts entries already
                        // visited. For example, [A, B, B] removing B at index 2 and then index 1
                        // leaves [A], while a forward walk would skip the second B.
                        for (int i = usersInConfiguration.length() - 1; i >= 0; i--) {
                            try {
                                JSONObject user = usersInConfiguration.getJSONObject(i);
                                long listedSerial = user.getLong("userSN");
                                int listedType = user.getInt("type");
                                if (listedSerial == userSerial && listedType == userType) {
                                    usersInConfiguration.remove(i);
                                }
                            } catch (Exception ignored) {
                            }
                        }
                        // Writes the list back even when nothing matched, which stores an empty
                        // array if the key was absent before.
                        PrefsStore.putJson(context, "CopeSharedPreferences", "UsersInConfiguration", usersInConfiguration);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Called when a client binds. It sets up the reply channel and the broadcast bridge before
     * handing out the shared binder.
     */
    @Override
    public IBinder onBind(Intent intent) {
        try {
            // The client must pass its Messenger as the "messenger" extra. If extras are missing
            // or the cast fails, the exception is logged and replyMessenger keeps its earlier
            // value.
            replyMessenger = (Messenger) intent.getExtras().get("messenger");
        } catch (Exception e) {
            e.printStackTrace();
        }
        final MessengerService messengerService = this;
        // Bridges broadcasts from the rest of the app to the bound client. Each action becomes an
        // outgoing Messenger message through the static helpers above.
        commandReceiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action == null) {
                    return;
                }
                switch (action) {
                    case "sendSingleSPtoCOPE":
                        // All four extras must be present and non-null, and the type must not be
                        // the -1 default, before the value is forwarded as a what=5 message.
                        if (intent.hasExtra("sp_file") && intent.hasExtra("sp_key") && intent.hasExtra("sp_value") && intent.hasExtra("sp_type")) {
                            try {
                                String stringExtra = intent.getStringExtra("sp_file");
                                String stringExtra2 = intent.getStringExtra("sp_key");
                                String stringExtra3 = intent.getStringExtra("sp_value");
                                int intExtra = intent.getIntExtra("sp_type", -1);
                                if (stringExtra != null && stringExtra2 != null && stringExtra3 != null && intExtra != -1) {
                                    sendSharedPreference(messengerService, stringExtra, stringExtra2, stringExtra3, intExtra);
                                }
                            } catch (Exception ignored) {
                            }
                        }
                        break;
                    case "relayCommandToAdmin":
                        // The command is only checked here; nothing is relayed.
                        if (intent.hasExtra("command") && intent.getStringExtra("command") != null) {
                            return;
                        }
                        break;
                    // Turns the broadcast into a what=8 payload request to the client.
                    case "getPayloadForCOPE":
                        requestPayloads(messengerService);
                        break;
                    default:
                        break;
                }
            }
        };
        // Only these two actions are registered, so the receiver gets broadcasts for these and no
        // others.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("getPayloadForCOPE");
        intentFilter.addAction("sendSingleSPtoCOPE");
        registerReceiver(commandReceiver, intentFilter);
        // Every client gets the same binder, so all their requests go through the one
        // MessageHandler.
        return messenger.getBinder();
    }

    /**
     * Empty: the receiver is removed in onUnbind, not here.
     */
    @Override
    public void onDestroy() {
    }

    @Override
    public boolean onUnbind(Intent intent) {
        try {
            // Throws if the receiver was never registered or was already removed; the exception is
            // ignored so unbinding always finishes.
            unregisterReceiver(commandReceiver);
        } catch (Exception ignored) {
        }
        // Returning false means the service does not ask for onRebind when a client binds again.
        return false;
    }
}
