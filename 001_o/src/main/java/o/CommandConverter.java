package o;

import android.content.Context;
import android.content.Intent;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * A command's JSON as an intent for {@link CommandReceiver}: each key becomes an extra. A command
 * with "actionParams" has their keys as extras too. A command
 * without "actionType" gives an intent with just a "conversionError" extra. (The same conversion
 * as {@link RemoteInjection#toIntent}, which is not in the build.)
 */
public final class CommandConverter {
    private static Context context;

    private CommandConverter() {
    }

    /** The context the intents are made for. */
    public static void init(Context appContext) {
        context = appContext;
    }

    public static Intent toIntent(JSONObject command) {
        Intent intent = new Intent(context, CommandReceiver.class);
        if (!command.has("actionType")) {
            intent.putExtra("conversionError", "no command specified");
            return intent;
        }
        Iterator<String> keys = command.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                Object value = command.get(key);
                if (value instanceof String) {
                    intent.putExtra(key, (String) value);
                } else if (value instanceof Integer) {
                    intent.putExtra(key, (Integer) value);
                } else if (value instanceof Long) {
                    intent.putExtra(key, (Long) value);
                } else if (value instanceof Boolean) {
                    intent.putExtra(key, (Boolean) value);
                } else {
                    intent.putExtra(key, value.toString());
                }
                if (value instanceof JSONObject && key.equals("actionParams")) {
                    // The action's parameters are the handler's extras.
                    intent.putExtras(toIntent(((JSONObject) value).put("actionType", command.get("actionType"))));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return intent;
    }
}
