/*
 * Holds device-management helpers for user serial lookup, user and profile checks, and switching
 * to the first user profile. It also converts between JSON command objects and Intent extras. As a
 * Runnable it wraps a task and calls that task's picture-settings method when run. The static
 * helpers never touch the task field.
 */
package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.UserHandle;
import android.os.UserManager;

import java.util.Iterator;

import org.json.JSONObject;

public final class RemoteInjection implements Runnable {
    /**
     * Set only by the one-argument constructor, and run relies on it.
     */
    private AuthConfigTask task;

    public RemoteInjection() {
    }

    public static long getSerialNumber(Context context) {
        UserManager userManager = (UserManager) context.getSystemService("user");
        // Stays -1 when the serial lookup throws, so callers get -1 on failure.
        long j = -1;
        try {
            j = userManager.getSerialNumberForUser(android.os.Process.myUserHandle());
        } catch (Exception e) {
        }
        return j;
    }

    // Returns 1 if the serial number belongs to a matching user (type 2: secondary user, type 1: profile),
    // -1 if none matches, 0 if the check does not apply.
    public static int checkUserState(Context context, long j, int i) {
        if (Build.VERSION.SDK_INT < 26) {
            return 0;
        }
        // A false result from this context check also yields 0 before any user services are
        // queried.
        if (!removeWifiSsidsFromBlackList.ImmLeaksCleaner(context)) {
            return 0;
        }
        DevicePolicyManager devicePolicyManager = FirewallResponse$ErrorCode.MediaBrowserCompat$CustomActionResultReceiver();
        ComponentName componentName = FirewallResponse$ErrorCode.IconCompatParcelizer();
        UserManager userManager = FirewallResponse$ErrorCode.RemoteActionCompatParcelizer();
        if (i == 2) {
            // Secondary users come from the policy manager for the admin component. The first
            // handle whose serial equals j returns 1 at once.
            for (UserHandle userHandle : devicePolicyManager.getSecondaryUsers(componentName)) {
                if (userManager.getSerialNumberForUser(userHandle) == j) {
                    return 1;
                }
            }
            return -1;
        } else if (i != 1) {
            return 0;
        } else {
            // Errors for a single profile handle are swallowed, so the scan goes on to the rest.
            for (UserHandle userHandle2 : userManager.getUserProfiles()) {
                try {
                    if (userManager.getSerialNumberForUser(userHandle2) == j) {
                        return 1;
                    }
                } catch (Exception e) {
                }
            }
            return -1;
        }
    }

    public static Intent toIntent(JSONObject object) {
        // The intent is addressed to onTransact.class within the context returned by write().
        Intent intent = new Intent(FirewallResponse$ErrorCode.write(), onTransact.class);
        // Without an actionType key, no extras are copied and conversionError is set instead,
        // which lets the receiver spot a missing command.
        if (object.has("actionType")) {
            Iterator keys = object.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                try {
                    // String, Integer, Long and Boolean values keep their type. Any other value,
                    // such as a Double or a nested JSONObject, is stored as its toString text.
                    if (object.get(key) instanceof String) {
                        intent.putExtra(key, object.getString(key));
                    } else if (object.get(key) instanceof Integer) {
                        intent.putExtra(key, object.getInt(key));
                    } else if (object.get(key) instanceof Long) {
                        intent.putExtra(key, object.getLong(key));
                    } else if (object.get(key) instanceof Boolean) {
                        intent.putExtra(key, object.getBoolean(key));
                    } else {
                        intent.putExtra(key, object.get(key).toString());
                    }
                } catch (Exception e) {
                    // A key that fails is logged and skipped, and the remaining keys are still
                    // copied.
                    e.printStackTrace();
                }
            }
        } else {
            intent.putExtra("conversionError", "no command specified");
        }
        return intent;
    }

    /**
     * Only six known extras are copied, and absent ones are left out. userType is read as an int
     * with a default of -1; the others are read as strings.
     */
    public static JSONObject toJson(Intent intent) {
        JSONObject jSONObject = new JSONObject();
        try {
            if (intent.hasExtra("COMMAND")) {
                jSONObject.put("COMMAND", intent.getStringExtra("COMMAND"));
            }
            if (intent.hasExtra("actionType")) {
                jSONObject.put("actionType", intent.getStringExtra("actionType"));
            }
            if (intent.hasExtra("actionId")) {
                jSONObject.put("actionId", intent.getStringExtra("actionId"));
            }
            if (intent.hasExtra("username")) {
                jSONObject.put("username", intent.getStringExtra("username"));
            }
            if (intent.hasExtra("userType")) {
                jSONObject.put("userType", intent.getIntExtra("userType", -1));
            }
            if (intent.hasExtra("userNN")) {
                jSONObject.put("userNN", intent.getStringExtra("userNN"));
            }
        } catch (Exception e) {
            // If a put fails partway, the fields gathered so far are still returned.
            e.printStackTrace();
        }
        return jSONObject;
    }

    public static void read() {
        try {
            // Switches to the first handle from getUserProfiles via the policy manager and admin
            // component. An empty list or a refused switch throws, and the error is only logged.
            FirewallResponse$ErrorCode.MediaBrowserCompat$CustomActionResultReceiver().switchUser(FirewallResponse$ErrorCode.IconCompatParcelizer(), (UserHandle) ((UserManager) FirewallResponse$ErrorCode.write().getSystemService("user")).getUserProfiles().get(0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public RemoteInjection(AuthConfigTask authConfigTask) {
        this.task = authConfigTask;
    }

    @Override
    public final void run() {
        // Runs the wrapped task's picture-settings update on whatever thread executes this
        // Runnable.
        this.task.applyUserPictureSettings();
    }
}
