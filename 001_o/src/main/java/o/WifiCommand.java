package o;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import eu.ixlabex.mdmagentoem.receiver.PayloadApplicationReceiver;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The wifiCommand that {@link WifiPayloadSender} sends: the networks of a WifiKnobSet that are new
 * (NEW) or changed (UPDATED) are configured through WifiManager, the ones the policy dropped
 * (OBSOLETE) are removed. An entry that cannot be configured (no wifiSSID, or refused by the
 * system) fails the payload (type 7) for that entry; the payload finishes after all entries.
 */
public final class WifiCommand implements KioskSetting {
    private JSONArray newItems = new JSONArray();
    private JSONArray updatedItems = new JSONArray();
    private JSONArray obsoleteItems = new JSONArray();
    private int payloadUuid = -1;

    @Override
    public void prepare(Intent intent) {
        newItems = array(intent.getStringExtra("NEW"));
        updatedItems = array(intent.getStringExtra("UPDATED"));
        obsoleteItems = array(intent.getStringExtra("OBSOLETE"));
        payloadUuid = intent.getIntExtra("UUID", -1);
    }

    private static JSONArray array(String text) {
        try {
            return text == null ? new JSONArray() : new JSONArray(text);
        } catch (Exception e) {
            return new JSONArray();
        }
    }

    @Override
    public void execute(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        for (int i = 0; i < obsoleteItems.length(); i++) {
            JSONObject item = obsoleteItems.optJSONObject(i);
            if (item != null && wifi != null) {
                int netId = findNetwork(wifi, item.optString("wifiSSID", null));
                if (netId != -1) wifi.removeNetwork(netId);
            }
        }
        JSONArray[] lists = {newItems, updatedItems};
        for (JSONArray list : lists) {
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.optJSONObject(i);
                String ssid = item == null ? null : item.optString("wifiSSID", "");
                if (ssid == null || ssid.isEmpty()) {
                    fail(context, 2, "errorcode_P0702", "Wi-Fi network without wifiSSID");
                    continue;
                }
                if (wifi == null || !configure(wifi, item, ssid)) {
                    fail(context, 3, "errorcode_P0703", "Wi-Fi network " + ssid + " not configured");
                }
            }
        }
        Intent finish = new Intent(context, PayloadApplicationReceiver.class);
        finish.setAction("finishPayloadAction");
        finish.putExtra("payloadUuid", payloadUuid);
        finish.putExtra("payloadType", 7);
        context.sendBroadcast(finish);
    }

    /** Adds the network, or updates the configured one with the same SSID. */
    private static boolean configure(WifiManager wifi, JSONObject item, String ssid) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        String password = item.optString("Password", "");
        String encryption = item.optString("EncryptionType", password.isEmpty() ? "None" : "WPA");
        if (encryption.equalsIgnoreCase("None") || password.isEmpty()) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else if (encryption.equalsIgnoreCase("WEP")) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.wepKeys[0] = "\"" + password + "\"";
            config.wepTxKeyIndex = 0;
        } else {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            config.preSharedKey = "\"" + password + "\"";
        }
        config.hiddenSSID = item.optBoolean("HiddenNetwork", false);
        int existing = findNetwork(wifi, ssid);
        if (existing != -1) {
            config.networkId = existing;
            return wifi.updateNetwork(config) != -1;
        }
        int netId = wifi.addNetwork(config);
        if (netId == -1) return false;
        if (item.optBoolean("AutoJoin", true)) wifi.enableNetwork(netId, false);
        return true;
    }

    private static int findNetwork(WifiManager wifi, String ssid) {
        List<WifiConfiguration> configured = wifi.getConfiguredNetworks();
        if (ssid == null || configured == null) return -1;
        for (WifiConfiguration c : configured) {
            if (c.SSID != null && c.SSID.replaceAll("\"", "").equals(ssid)) return c.networkId;
        }
        return -1;
    }

    private void fail(Context context, int errorType, String errorCode, String message) {
        Intent intent = new Intent(context, PayloadApplicationReceiver.class);
        intent.setAction("payloadFail");
        intent.putExtra("payloadType", 7);
        intent.putExtra("errorType", errorType);
        intent.putExtra("payloadUuid", payloadUuid);
        intent.putExtra("errorMessage", message);
        intent.putExtra("errorCode", errorCode);
        context.sendBroadcast(intent);
    }
}
