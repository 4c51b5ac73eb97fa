/*
 * Builds the usersList device property from the device's users, with one report item per user. On
 * SDK 28 and later the list holds profiles plus policy-managed secondary users, on SDK 26 and 27
 * profiles only, and below 26 it is null. While users are collected, entries stored in shared
 * preferences lend names to secondary users and are pruned against the live list, and the pruned
 * array is written back.
 */
package o;

import android.os.Build;
import android.os.UserHandle;
import android.os.UserManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class UsersListProperty extends DeviceProperty {
    public UsersListProperty() {
        super("usersList", new ItemListValue(collectUsers()));
    }

    // Removes stored entries that match no current user or repeat an already matched one.
    private static void pruneStoredUsers(List<UserEntry> list) {
        JSONArray jSONArray = PreferenceStore.getJsonArray(AppEnvironment.appContext(), "CopeSharedPreferences", "usersList");
        List arrayList = new ArrayList();
        if (jSONArray != null) {
            // Walks backwards so that removing an entry does not shift indices still to be
            // visited.
            for (int length = jSONArray.length() - 1; length >= 0; length--) {
                try {
                    JSONObject jSONObject = jSONArray.getJSONObject(length);
                    long parseLong = Long.parseLong(jSONObject.getString("userSN"));
                    int i = jSONObject.getInt("type");
                    int match = -1;
                    for (int i2 = 0; i2 < list.size(); i2++) {
                        UserEntry entry = list.get(i2);
                        // A stored entry matches a live user only when both serial number and type
                        // agree, and the first such user wins.
                        if (parseLong == Long.parseLong(entry.serialNumber) && i == entry.type) {
                            match = i2;
                            break;
                        }
                    }
                    if (match == -1) {
                        jSONArray.remove(length);
                    } else if (arrayList.contains(Integer.valueOf(match))) {
                        jSONArray.remove(length);
                    } else {
                        arrayList.add(Integer.valueOf(match));
                    }
                } catch (JSONException unused) {
                }
            }
            PreferenceStore.putJsonArray(AppEnvironment.appContext(), "CopeSharedPreferences", "usersList", jSONArray);
        }
    }

    private static List<JsonNode> collectUsers() {
        if (Build.VERSION.SDK_INT >= 28) {
            // Both branches read the same logged-in serial; only the source of users differs.
            UserManager userManager = (UserManager) AppEnvironment.appContext().getSystemService("user");
            long loggedInSerial = getLoggedInSerial(userManager);
            List<JsonNode> arrayList = new ArrayList<>();
            Iterator<UserEntry> it = getAllUsers(loggedInSerial, userManager).iterator();
            while (it.hasNext()) {
                arrayList.add(new UserReportItem(it.next().info));
            }
            return arrayList;
        } else if (Build.VERSION.SDK_INT < 26) {
            return null;
        } else {
            UserManager userManager2 = (UserManager) AppEnvironment.appContext().getSystemService("user");
            long loggedInSerial2 = getLoggedInSerial(userManager2);
            List<JsonNode> arrayList2 = new ArrayList<>();
            Iterator<UserEntry> it2 = getProfileUsers(loggedInSerial2, userManager2).iterator();
            while (it2.hasNext()) {
                arrayList2.add(new UserReportItem(it2.next().info));
            }
            return arrayList2;
        }
    }

    private static long getLoggedInSerial(UserManager userManager) {
        // With user-management access the stored loggedInUser serial is used; otherwise the
        // process's own serial, or 0 when it cannot be queried or the call throws.
        if (DeviceUtils.hasUserManagementAccess(AppEnvironment.appContext())) {
            return PreferenceStore.getLong(AppEnvironment.appContext(), "CopeSharedPreferences", "loggedInUser");
        }
        if (!AppEnvironment.canQuerySerialNumber()) {
            return 0;
        }
        try {
            return userManager.getSerialNumberForUser(android.os.Process.myUserHandle());
        } catch (Exception unused) {
            return 0;
        }
    }

    private static List<UserEntry> getProfileUsers(long j, UserManager userManager) {
        List<UserEntry> arrayList = new ArrayList<>();
        if (DeviceUtils.hasUserManagementAccess(AppEnvironment.appContext())) {
            // Profiles are listed only with user-management access.
            for (UserHandle userHandle : userManager.getUserProfiles()) {
                long j2 = userManager.getSerialNumberForUser(userHandle);
                String l = Long.toString(j2);
                // Serial 0 is typed 0, and every other profile is typed 1.
                int type = j2 == 0 ? 0 : 1;
                boolean z = true;
                if (j2 != 0 || j2 != j) {
                    z = false;
                }
                arrayList.add(new UserEntry(l, type, z));
            }
        }
        pruneStoredUsers(arrayList);
        return arrayList;
    }

    private static List<UserEntry> getAllUsers(long j, UserManager userManager) {
        if (DeviceUtils.hasUserManagementAccess(AppEnvironment.appContext())) {
            List<UserEntry> users = getProfileUsers(j, userManager);
            List<UserHandle> secondaryUsers = AppEnvironment.devicePolicyManager().getSecondaryUsers(AppEnvironment.adminComponent());
            JSONArray jSONArray = PreferenceStore.getJsonArray(AppEnvironment.appContext(), "CopeSharedPreferences", "usersList");
            if (jSONArray == null) {
                jSONArray = new JSONArray();
            }
            for (UserHandle userHandle : secondaryUsers) {
                long serialNumberForUser = userManager.getSerialNumberForUser(userHandle);
                // Secondary users are typed 2 and flagged when their serial equals the logged-in
                // serial; serial 0 gets no stored name.
                UserEntry entry = new UserEntry(Long.toString(serialNumberForUser), 2, serialNumberForUser == j);
                if (serialNumberForUser != 0) {
                    applyStoredName(jSONArray, entry, serialNumberForUser);
                }
                users.add(entry);
            }
            // The stored array is pruned again, now against the list that includes secondary
            // users.
            pruneStoredUsers(users);
            return users;
        }
        // Without access the result is empty and preferences are not touched.
        return new ArrayList<>();
    }

    private static void applyStoredName(JSONArray jSONArray, UserEntry entry, long j) {
        for (int i = 0; i < jSONArray.length(); i++) {
            try {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                // getLong also accepts a serial stored as a numeric string. The first entry with a
                // matching serial and a name sets the name; otherwise the name stays as
                // constructed.
                if (jSONObject.has("userSN") && j == jSONObject.getLong("userSN") && jSONObject.has("name")) {
                    entry.name = jSONObject.getString("name");
                    return;
                }
            } catch (JSONException unused) {
            }
        }
    }
}
