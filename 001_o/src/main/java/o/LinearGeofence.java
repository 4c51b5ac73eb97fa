/*
 * Sends a Wake-on-LAN packet for each well-formed hardware address listed in an intent, then
 * reports the action. setIntent must run first: it stores the intent and fills the address list
 * from the "macAddresses" JSON array. read then does its network work on a new thread, so it
 * returns at once. A failure on one address is swallowed, so later addresses are still sent.
 */
package o;

import android.content.Context;
import android.content.Intent;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

public final class LinearGeofence implements KioskSetting {
    Intent intent;
    List<String> macAddresses = new ArrayList<>();

    @Override
    public final void read(Context context) {
        final LinearGeofence linearGeofence = this;
        new Thread() {
            @Override
            public final void run() {
                for (String str : linearGeofence.macAddresses) {
                    // Accepts four shapes: six dash- or colon-separated groups of one or two hex
                    // digits, three dot-separated groups of four, or twelve bare hex digits.
                    // Anything else is skipped silently.
                    if (Pattern.compile("^(?:(([0-9A-Fa-f]{1,2}-){5}([0-9A-Fa-f]{1,2}))|(([0-9A-Fa-f]{1,2}:){5}([0-9A-Fa-f]{1,2}))|(([0-9A-Fa-f]{4}\\.){2}([0-9A-Fa-f]{4}))|([0-9A-Fa-f]{12}))$").matcher(str).find()) {
                        try {
                            // Pads each lone digit with a zero before stripping separators, so
                            // "1:2:3:a:b:c" becomes "01:02:03:0a:0b:0c" and then "0102030a0b0c".
                            // The third replace handles the final group, which has no trailing
                            // separator.
                            str = str.replaceAll("\\b\\w:", "0$0").replaceAll("\\b\\w-", "0$0").replaceAll("\\b\\w$", "0$0").replaceAll("[:\\-.]", "");
                            byte[] bArr = new byte[6];
                            for (int i = 0; i < 6; i++) {
                                // Byte i comes from hex characters 2i and 2i+1; for i = 3 that is
                                // substring(6, 8).
                                int i2 = i << 1;
                                bArr[i] = (byte) Integer.parseInt(str.substring(i2, i2 + 2), 16);
                            }
                            // Wake-on-LAN magic packet: six 0xFF bytes followed by the MAC repeated 16 times
                            int i3 = 102;
                            byte[] bArr2 = new byte[102];
                            for (int i4 = 0; i4 < 6; i4++) {
                                bArr2[i4] = (byte) -1;
                            }
                            // Offsets 6, 12, ..., 96 give exactly sixteen copies, ending at byte
                            // 102.
                            for (int i5 = 6; i5 < 102; i5 += 6) {
                                System.arraycopy(bArr, 0, bArr2, i5, 6);
                            }
                            InetAddress byName = InetAddress.getByName("255.255.255.255");
                            DatagramPacket datagramPacket = new DatagramPacket(bArr2, i3, byName, 7);
                            DatagramSocket datagramSocket = new DatagramSocket();
                            try {
                                datagramSocket.send(datagramPacket);
                            } finally {
                                datagramSocket.close();
                            }
                        } catch (Exception unused) {
                        }
                    }
                }
                if (linearGeofence.intent.hasExtra("actionId")) {
                    removeOutgoingSmsRestriction.reportAction(FirewallResponse$ErrorCode.write(), linearGeofence.intent.getStringExtra("actionId"), "WakeDevicesAction", null);
                }
            }
        }.start();
    }

    @Override
    public final void setIntent(Intent intent) {
        this.intent = intent;
        String stringExtra = intent.getStringExtra("macAddresses");
        try {
            JSONArray jSONArray = new JSONArray(stringExtra);
            for (int i = 0; i < jSONArray.length(); i++) {
                this.macAddresses.add(jSONArray.getString(i));
            }
        } catch (JSONException e) {
        }
    }
}
