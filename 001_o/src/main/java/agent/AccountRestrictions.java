package agent;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;

/** The allowed Google accounts payload as stored by {@link AllowedGoogleAccountsPayload}. */
public final class AccountRestrictions {

    private AccountRestrictions() {
    }

    /** Google accounts outside the allowed domains and addresses are to be removed. */
    public static boolean isEnabled(Context context) {
        return PrefsHelper.getBoolean(context, "getPayloadPref", "deleteAccountsIfNotDomain");
    }

    public static ArrayList<String> getAllowedDomains(Context context) {
        return toList(PrefsHelper.getJsonArray(context, "getPayloadPref", "allowedGSuiteDomains"));
    }

    public static ArrayList<String> getAllowedAccounts(Context context) {
        return toList(PrefsHelper.getJsonArray(context, "getPayloadPref", "allowedGoogleMails"));
    }

    private static ArrayList<String> toList(JSONArray array) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }
}
