/*
 * Builds JSON action objects for the agent and keeps a preferences-backed record of APK installs
 * that are still pending. Each action carries a random id, a type, a creation time and a params
 * object. Messages are either sent at once through a Geofencing KioskSetting or inserted into
 * ActionStore, which returns a row id. Pending APK entries map a package name to an ActionStore
 * row id and a timestamp, and all of them are stored as one JSON object in the agent preferences.
 * trackPendingApk adds or refreshes an entry, while removePendingApk and cleanupPendingApks delete
 * entries together with their stored actions; unknownSourcesKeptOpen is set on each tracked add
 * and cleared by removePendingApk once no entries remain.
 */
package o;

import android.content.Intent;
import android.os.Build;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import org.json.JSONObject;

/**
 * Also serves as a Visitable wrapper around one string value; accept hands this object to the
 * visitor and returns the visitor's string result.
 */
public final class ActionHelper implements Visitable {
    public String value;

    @Override
    public final String accept(Visitor visitor) {
        return visitor.visit(this);
    }

    /**
     * Returns a new action that wraps actionParams, or null if any put fails. The caller's
     * actionParams is changed in place: specialK is set on it as well as on the action before it
     * is nested.
     */
    public static JSONObject buildAction(String actionType, JSONObject actionParams) {
        JSONObject action = new JSONObject();
        // nextInt(Integer.MAX_VALUE) yields a value from 0 to 2147483646. Ids are random rather
        // than sequential, so uniqueness is not guaranteed.
        int actionId = new Random().nextInt((int) 2147483647L);
        try {
            action.put("actionId", Integer.toString(actionId));
            action.put("actionType", actionType);
            action.put("createdAt", DateFormatHelper.formatTimestamp(System.currentTimeMillis()));
            action.put("specialK", true);
            actionParams.put("specialK", true);
            action.put("actionParams", actionParams);
            return action;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Builds a MessageAction from the arguments and dispatches it immediately instead of storing
     * it. If building the JSON fails, the stack trace is printed and nothing is sent.
     */
    public static void showMessage(int urgency, String title, String message, String imageId, long notBefore, long notAfter) {
        JSONObject action = new JSONObject();
        int actionId = new Random().nextInt((int) 2147483647L);
        JSONObject actionParams = new JSONObject();
        try {
            actionParams.put("type", urgency);
            // The display window ends at notAfter through showBeforeDateTime. Both createDate and
            // the action's createdAt come from notBefore.
            actionParams.put("showBeforeDateTime", DateFormatHelper.formatDateTime(notAfter));
            actionParams.put("title", title);
            actionParams.put("message", message);
            actionParams.put("image", imageId);
            actionParams.put("createDate", DateFormatHelper.formatDateTime(notBefore));
            action.put("actionId", Integer.toString(actionId));
            action.put("actionType", "MessageAction");
            action.put("createdAt", DateFormatHelper.formatDateTime(notBefore));
            action.put("actionParams", actionParams);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // The serialized action travels as the MessageParams intent extra, and execute runs the
        // setting against the application instance.
        KioskSetting notificationHelper = new Geofencing();
        Intent intent = new Intent();
        intent.putExtra("MessageParams", action.toString());
        notificationHelper.setIntent(intent);
        notificationHelper.execute(AgentApplication.getInstance());
    }

    /**
     * Stores the message as an action through MessageActionBuilder instead of showing it. Returns
     * the ActionStore row id, or -1 when building the JSON or inserting fails.
     */
    public static long queueMessage(int urgency, String title, String message, String imageId, long notBefore, long notAfter) {
        new Random().nextInt((int) 2147483647L);
        JSONObject messageInfo = new JSONObject();
        try {
            messageInfo.put("createDate", DateFormatHelper.formatTimestamp(notBefore));
            messageInfo.put("title", title);
            messageInfo.put("message", message);
            messageInfo.put("image", imageId);
            messageInfo.put("showBeforeDateTime", DateFormatHelper.formatDateTime(notAfter));
            messageInfo.put("type", urgency);
        } catch (Exception e4) {
            e4.printStackTrace();
            return -1;
        }
        try {
            JSONObject action = new MessageActionBuilder(messageInfo).build();
            return ActionStore.getInstance(AgentApplication.getInstance()).insert(action);
        } catch (Exception e3) {
            e3.printStackTrace();
            return -1;
        }
    }

    /**
     * Records packageName with the given action row id and the current time, and returns a status
     * code. If the package was already tracked, it returns the previously stored db_id, or -2 when
     * none was stored, or -4 when that id could not be read. A new entry returns -3, and -5 if
     * building it failed.
     */
    public static long trackPendingApk(String packageName, long db_id) {
        JSONObject storedInfo = PreferencesHelper.getJsonObject(AgentApplication.getInstance(), "IxlabexAgentPrefs", "pendingApkInstalls");
        if (storedInfo == null) {
            storedInfo = new JSONObject();
        }
        long ret = -1;
        if (storedInfo.has(packageName)) {
            ret = -2;
            try {
                JSONObject pendingApkInfo = storedInfo.getJSONObject(packageName);
                if (pendingApkInfo.has("db_id")) {
                    try {
                        ret = pendingApkInfo.getLong("db_id");
                    } catch (Exception e) {
                        ret = -4;
                    }
                }
                pendingApkInfo.put("db_id", db_id);
                pendingApkInfo.put("time_stamp", System.currentTimeMillis());
                storedInfo.put(packageName, pendingApkInfo);
            } catch (Exception e2) {
                // A JSON failure while updating multiplies the code reached so far by 10; for
                // example -2 becomes -20 and -4 becomes -40.
                ret *= 10;
            }
        } else {
            ret = -5;
            try {
                JSONObject newApkInfo = new JSONObject();
                newApkInfo.put("db_id", db_id);
                newApkInfo.put("time_stamp", System.currentTimeMillis());
                storedInfo.put(packageName, newApkInfo);
                ret = -3;
            } catch (Exception e3) {
            }
        }
        // At least one entry exists after any successful add, so tracking normally sets the flag.
        if (storedInfo.length() > 0) {
            PreferencesHelper.putBoolean(AgentApplication.getInstance(), "IxlabexAgentPrefs", "unknownSourcesKeptOpen", true);
        }
        // The whole map is written back even when nothing in it changed.
        PreferencesHelper.putJsonObject(AgentApplication.getInstance(), "IxlabexAgentPrefs", "pendingApkInstalls", storedInfo);
        return ret;
    }

    /**
     * Forgets packageName and deletes its stored action. Returns true, clears
     * unknownSourcesKeptOpen and reapplies the unknown-sources policy only when no pending entries
     * remain; otherwise it returns false.
     */
    public static boolean removePendingApk(String packageName) {
        JSONObject storedInfo = PreferencesHelper.getJsonObject(AgentApplication.getInstance(), "IxlabexAgentPrefs", "pendingApkInstalls");
        if (storedInfo == null) {
            storedInfo = new JSONObject();
        }
        if (storedInfo.has(packageName)) {
            try {
                long db_id = storedInfo.getJSONObject(packageName).getLong("db_id");
                // -1 is the value queueMessage returns on failure, so an entry with that id has no
                // stored action to delete.
                if (db_id != -1) {
                    ActionStore.getInstance(AgentApplication.getInstance()).delete(db_id);
                }
            } catch (Exception e) {
            }
            // The entry is removed even when its db_id was missing or unreadable.
            storedInfo.remove(packageName);
        }
        PreferencesHelper.putJsonObject(AgentApplication.getInstance(), "IxlabexAgentPrefs", "pendingApkInstalls", storedInfo);
        // An unknown packageName with no other entries also reaches the reset path below.
        if (storedInfo.length() > 0) {
            return false;
        }
        PreferencesHelper.putBoolean(AgentApplication.getInstance(), "IxlabexAgentPrefs", "unknownSourcesKeptOpen", false);
        InstallPolicyHelper.applyUnknownSourcesPolicy();
        return true;
    }

    /**
     * Drops every entry older than seven days together with its stored action, and returns whether
     * any entries remain.
     */
    public static boolean cleanupPendingApks() {
        long currentTime = System.currentTimeMillis();
        ArrayList<String> pendingToRemove = new ArrayList<>();
        JSONObject storedInfo = PreferencesHelper.getJsonObject(AgentApplication.getInstance(), "IxlabexAgentPrefs", "pendingApkInstalls");
        if (storedInfo == null) {
            storedInfo = new JSONObject();
        }
        Iterator<String> pendingApks = storedInfo.keys();
        while (pendingApks.hasNext()) {
            String pendingPackageName = pendingApks.next();
            try {
                JSONObject pendingApkInfo = storedInfo.getJSONObject(pendingPackageName);
                long pendingPackageTimeStamp = pendingApkInfo.getLong("time_stamp");
                long pendingAppDbId = pendingApkInfo.getLong("db_id");
                // Entries older than seven days are dropped
                if (currentTime - pendingPackageTimeStamp > 604800000) {
                    ActionStore.getInstance(AgentApplication.getInstance()).delete(pendingAppDbId);
                    pendingToRemove.add(pendingPackageName);
                }
            } catch (Exception e) {
            }
        }
        // Keys are removed only after the key iteration has finished, so the object is not
        // modified while its iterator is in use.
        Iterator<String> it = pendingToRemove.iterator();
        while (it.hasNext()) {
            String packageName = it.next();
            if (storedInfo.has(packageName)) {
                storedInfo.remove(packageName);
            }
        }
        PreferencesHelper.putJsonObject(AgentApplication.getInstance(), "IxlabexAgentPrefs", "pendingApkInstalls", storedInfo);
        // Only the map is saved here; the unknownSourcesKeptOpen flag is left unchanged.
        if (storedInfo.length() > 0) {
            return true;
        }
        return false;
    }

    public ActionHelper() {
    }

    public ActionHelper(String value) {
        this.value = value;
    }

    /**
     * True only below API 23, when the lowercased manufacturer contains one specific string, or
     * contains a second string together with a specific brand string.
     */
    public static boolean needsLegacyWorkaround() {
        return Build.VERSION.SDK_INT < 23 && (Build.MANUFACTURER.toLowerCase().contains("hisilicon") || (Build.MANUFACTURER.toLowerCase().contains("rockchip") && Build.BRAND.toLowerCase().contains("sahara_meeting")));
    }
}
