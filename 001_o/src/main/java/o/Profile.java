package o;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A profile as received from the server (one entry of "LastProfilesReceived"), or the merged
 * profile that ProfileMerger builds. Its JSON holds "profileId", "profileName", "createdAt", "crc",
 * "isActive", the validity ("expirationDate", "durationStart" and "durationSeconds"), the network
 * conditions ("ipAddresses", "wifiSSIDs") and "payloads" (keyed by index, as AppliedParamsActivity
 * reads them).
 */
public class Profile {
    public JSONObject json;
    public int id;
    public int crc;
    public String name;
    public boolean isClearProfile;
    public Date expirationDate;
    public Date durationStart;
    public long durationSeconds;
    public ArrayList<Restriction> restrictions = new ArrayList<>();

    public Profile(JSONObject json) {
        this.json = json;
        this.id = json.optInt("profileId", 0);
        this.crc = json.optInt("crc", 0);
        this.name = json.optString("profileName", null);
        this.isClearProfile = json.optBoolean("isClearProfile", false);
        refresh();
        Object payloads = json.opt("payloads");
        if (payloads instanceof JSONObject) {
            Iterator<String> keys = ((JSONObject) payloads).keys();
            while (keys.hasNext()) {
                addRestriction(((JSONObject) payloads).opt(keys.next()));
            }
        } else if (payloads instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) payloads).length(); i++) {
                addRestriction(((JSONArray) payloads).opt(i));
            }
        }
    }

    /** A profile made of the given restrictions (the merged profile): id -1, created now. */
    public Profile(String name, ArrayList<Restriction> restrictions) {
        this.json = new JSONObject();
        this.id = -1;
        this.name = name;
        this.restrictions = restrictions;
        try {
            json.put("profileId", id);
            json.put("profileName", name);
            json.put("createdAt", DateFormatter.format(Calendar.getInstance()));
            JSONObject payloads = new JSONObject();
            for (int i = 0; i < restrictions.size(); i++) {
                payloads.put(String.valueOf(i + 1), restrictions.get(i).toJson());
            }
            json.put("payloads", payloads);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void addRestriction(Object payload) {
        try {
            JSONObject item = payload instanceof JSONObject ? (JSONObject) payload : new JSONObject(String.valueOf(payload));
            restrictions.add(new Restriction(item));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Reads the validity of the profile again from its JSON. */
    public void refresh() {
        expirationDate = parseDate(json.optString("expirationDate", null));
        durationStart = parseDate(json.optString("durationStart", null));
        durationSeconds = json.optLong("durationSeconds", 0);
    }

    public boolean isActive() {
        return json.optBoolean("isActive", true);
    }

    /** A profile with no "ipAddresses" applies on any network; an entry ending in "*" is a prefix. */
    public boolean matchesIp(String ip) {
        JSONArray addresses = json.optJSONArray("ipAddresses");
        if (addresses == null || addresses.length() == 0) {
            return true;
        }
        for (int i = 0; ip != null && i < addresses.length(); i++) {
            String address = addresses.optString(i);
            if (address.equals(ip) || (address.endsWith("*") && ip.startsWith(address.substring(0, address.length() - 1)))) {
                return true;
            }
        }
        return false;
    }

    /** A profile with no "wifiSSIDs" applies anywhere; otherwise one of them must be in range. */
    public boolean matchesConditions(Context context) {
        JSONArray ssids = json.optJSONArray("wifiSSIDs");
        if (ssids == null || ssids.length() == 0) {
            return true;
        }
        JSONArray inRange = PrefsHelper.getJsonArray(context, "getPayloadPref", "lastWifiInRange");
        for (int i = 0; inRange != null && i < inRange.length(); i++) {
            for (int j = 0; j < ssids.length(); j++) {
                if (ssids.optString(j).equals(inRange.optString(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean matches(Context context) {
        return matchesConditions(context);
    }

    /** ISO-8601 as the server and DateFormatter write it; null for no or unreadable text. */
    private static Date parseDate(String text) {
        if (text == null || text.isEmpty() || text.equals("null")) {
            return null;
        }
        for (String pattern : new String[]{"yyyy-MM-dd'T'HH:mm:ss.SSSX", "yyyy-MM-dd'T'HH:mm:ssX", "yyyy-MM-dd HH:mm:ss"}) {
            try {
                SimpleDateFormat parser = new SimpleDateFormat(pattern, Locale.US);
                parser.setTimeZone(TimeZone.getTimeZone("UTC"));
                return parser.parse(text);
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        return null;
    }
}
