/*
 * Applies a Wi-Fi whitelist payload and reports its progress through broadcasts tagged with a
 * random id and payload type 7. The constructor first announces the start. With Wi-Fi hardware
 * present and WifiFeature available, it compares the payload's policy entries with the stored
 * whitelist and with the networks the device has configured. It sorts them into new, updated and
 * obsolete lists, saves the policy, and sends the three lists to CommandReceiver. Without Wi-Fi it
 * only sends a finish broadcast after a delay. On any exception it broadcasts a failure and then a
 * finish.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Handler;

import eu.ixlabex.mdmagentoem.receiver.PayloadApplicationReceiver;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

public final class WifiPayloadSender extends BasePayload {
    private String caller = "WifiPayload";
    private Context context;
    private ArrayList<JSONObject> newItems;
    private Integer payloadUuid;
    private ArrayList<JSONObject> updatedItems;
    private ArrayList<JSONObject> obsoleteItems;

    public WifiPayloadSender(String res) {
        super(res);
        this.context = AppContextHolder.getContext();
        PackageManager packageManager = this.context.getPackageManager();
        // Gives a non-negative id below Integer.MAX_VALUE, which lets receivers match the start,
        // command, failure and finish broadcasts of one run.
        this.payloadUuid = Integer.valueOf(new Random().nextInt(Integer.MAX_VALUE));
        Intent intent = new Intent(PayloadContextHolder.getContext(), PayloadApplicationReceiver.class);
        intent.setAction("startPayloadAction");
        intent.putExtra("payloadUuid", this.payloadUuid);
        intent.putExtra("payloadType", 7);
        this.context.sendBroadcast(intent);
        if (packageManager.hasSystemFeature("android.hardware.wifi") && WifiFeature.isAvailable()) {
            syncWifiWhitelist();
        } else {
            // A Handler built with no arguments binds to the calling thread's Looper, so this
            // branch needs a thread that has one. The finish broadcast then arrives 2500 ms later.
            new Handler().postDelayed(new Runnable() {
                public final void run() {
                    WifiPayloadSender.this.sendFinish();
                }
            }, 2500);
        }
    }

    private void syncWifiWhitelist() {
        try {
            List<WifiConfiguration> currentSet;
            Context context = this.context.getApplicationContext();
            WifiManager wifi = (WifiManager) context.getSystemService("wifi");
            // Quotes are stripped from each SSID so names compare with the policy keys. If
            // WifiManager is null the set stays empty, and every policy entry is treated as new.
            AbstractCollection<String> systemSet = new ArrayList();
            if (wifi != null) {
                currentSet = wifi.getConfiguredNetworks();
                for (WifiConfiguration config : currentSet) {
                    systemSet.add(config.SSID.replaceAll("\"", ""));
                }
            }
            JSONObject policy = payload;
            JSONObject storedList = JsonPreferences.read(this.context, "getPayloadPref", "wiFiWhitelist");
            this.obsoleteItems = new ArrayList();
            this.newItems = new ArrayList();
            this.updatedItems = new ArrayList();
            Iterator<String> keys = policy.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                if (key != null) {
                    JSONObject item = policy.getJSONObject(key);
                    // An entry counts as unchanged or updated only if it is both stored and
                    // configured on the device. For example, a stored key whose network was
                    // removed from the device is sent again as new. Each key calls onItemProcessed
                    // once, whichever branch it takes.
                    if (storedList.has(key) && systemSet.contains(key)) {
                        // Unchanged means the stored and incoming entries give identical JSON
                        // text. Any difference puts the incoming entry in the updated list.
                        if (item.toString().equals(storedList.getJSONObject(key).toString())) {
                            PayloadHooks.onItemProcessed();
                        } else {
                            this.updatedItems.add(item);
                            PayloadHooks.onItemProcessed();
                        }
                    } else {
                        this.newItems.add(item);
                        PayloadHooks.onItemProcessed();
                    }
                }
            }
            // Stored keys missing from the new policy become obsolete. A stored key that is still
            // in the policy is never listed here.
            Iterator keys2 = storedList.keys();
            while (keys2.hasNext()) {
                String key = (String) keys2.next();
                if (!policy.has(key)) {
                    this.obsoleteItems.add(storedList.getJSONObject(key));
                    PayloadHooks.onItemProcessed();
                }
            }
            // The policy is saved before the broadcast, so the next run compares against it.
            JsonPreferences.write(this.context, "getPayloadPref", "wiFiWhitelist", policy);
            Intent intent = new Intent(this.context, CommandReceiver.class);
            intent.putExtra("COMMAND", "wifiCommand");
            intent.putExtra("NEW", this.newItems.toString());
            intent.putExtra("UPDATED", this.updatedItems.toString());
            intent.putExtra("OBSOLETE", this.obsoleteItems.toString());
            intent.putExtra("UUID", this.payloadUuid);
            intent.putExtra("caller", this.caller);
            this.context.sendBroadcast(intent);
        } catch (Exception e) {
            String message = e.getMessage();
            Intent intent = new Intent(PayloadContextHolder.getContext(), PayloadApplicationReceiver.class);
            intent.setAction("payloadFail");
            intent.putExtra("payloadType", 7);
            intent.putExtra("errorType", 1);
            intent.putExtra("payloadUuid", this.payloadUuid);
            intent.putExtra("errorMessage", message);
            intent.putExtra("errorCode", "errorcode_P0701");
            this.context.sendBroadcast(intent);
            sendFinish();
        }
    }

    /**
     * This is called only on the no-Wi-Fi and failure paths. After a successful sync this class
     * sends no finish broadcast itself.
     */
    private void sendFinish() {
        Intent intent = new Intent(PayloadContextHolder.getContext(), PayloadApplicationReceiver.class);
        intent.setAction("finishPayloadAction");
        intent.putExtra("payloadUuid", this.payloadUuid);
        intent.putExtra("payloadType", 7);
        this.context.sendBroadcast(intent);
    }
}
