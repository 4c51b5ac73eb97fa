/*
 * Holds one payload: a type name, priority, id, params object and CRC, either parsed from JSON
 * text or built from given values. Parsing continues only when the JsonParseResult status is 0. A
 * JSONException partway through keeps the fields already set and leaves the rest at their
 * defaults. knobSetName maps the numbers 1 to 22 to the same names held in KNOB_SET_NAMES.
 */
package agent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.zip.CRC32;

import org.json.JSONException;
import org.json.JSONObject;

public class PayloadItem {
    /**
     * The list order matches knobSetName: the name for number n is at index n - 1. For example, 11
     * maps to "CellularConfigKnobSet" at index 10.
     */
    public static final ArrayList<String> KNOB_SET_NAMES = new ArrayList<String>(Arrays.asList(new String[]{"PasscodeKnobSet", "AllowedAppsKnobSet", "AppLockKnobSet", "GlobalHttpProxyKnobSet", "RuntimePermissionsKnobSet", "WebContentFilterKnobSet", "WifiKnobSet", "RestrictionsKnobSet", "GeofenceLogsKnobSet", "AnalyticsKnobSet", "CellularConfigKnobSet", "SharedDeviceConfigKnobSet", "StaticIpKnobSet", "VpnKnobSet", "WallpaperKnobSet", "PowerManagementKnobSet", "ManagedConfigKnobSet", "WebLockKnobSet", "GoogleDomainsKnobSet", "PrivateDnsKnobSet", "OverrideVideoSourceKnobSet", "InputVideoSettingsKnobSet"}));
    public JSONObject payloadParams;
    public int crc;
    public int payloadId;
    public String payloadType;
    public JSONObject json;
    /**
     * Stays 0 when parsed JSON has no priority; the value constructor always sets it to 1.
     */
    public int priority;

    public PayloadItem(String text) {
        int i;
        JsonParseResult parseResult = new JsonParseResult(text);
        // Any other status leaves every field at its default, including a null json and a null
        // payloadParams.
        if (parseResult.status.intValue() == 0) {
            JSONObject jsonObject;
            try {
                switch (parseResult.status.intValue()) {
                    case 0:
                        jsonObject = (JSONObject) parseResult.value;
                        break;
                    case 1:
                        jsonObject = (JSONObject) parseResult.error;
                        break;
                    default:
                        jsonObject = null;
                        break;
                }
                this.json = jsonObject;
                // payloadType is required. If it is absent, getString throws, and priority,
                // payloadId, crc and payloadParams are never read.
                this.payloadType = this.json.getString("payloadType");
                if (this.json.has("priority") && !this.json.isNull("priority")) {
                    this.priority = this.json.getInt("priority");
                }
                if (this.json.has("payloadId") && !this.json.isNull("payloadId")) {
                    this.payloadId = this.json.getInt("payloadId");
                } else {
                    // -1 marks a payload that has no id.
                    this.payloadId = -1;
                }
                // A stored crc is used as given; otherwise the CRC is computed over the whole
                // parsed object's text, crc key excluded since it is absent.
                if (this.json.has("crc") && !this.json.isNull("crc")) {
                    i = this.json.getInt("crc");
                } else {
                    i = computeCrc().intValue();
                }
                this.crc = i;
                // Read last, so any earlier JSONException leaves payloadParams null.
                this.payloadParams = this.json.getJSONObject("payloadParams");
            } catch (JSONException e) {
            }
        }
    }

    /**
     * The CRC is computed after payloadType, priority and payloadParams are set, but before
     * payloadId and crc are added. It therefore covers only those three keys.
     */
    public PayloadItem(int id, String type, JSONObject params) {
        this.payloadId = id;
        this.payloadType = type;
        this.priority = 1;
        this.payloadParams = params;
        this.json = new JSONObject();
        try {
            this.json.put("payloadType", this.payloadType);
            this.json.put("priority", this.priority);
            this.json.put("payloadParams", this.payloadParams);
            this.crc = computeCrc().intValue();
            this.json.put("payloadId", this.payloadId);
            StateUpdater.update();
            this.json.put("crc", this.crc);
        } catch (JSONException e) {
        }
    }

    /**
     * The text bytes use the default charset. For example, a CRC32 of 4294967294 casts to the int
     * -2, and Math.abs turns it into 2.
     */
    private Integer computeCrc() {
        String text = this.json.toString();
        CRC32 crc32 = new CRC32();
        crc32.update(text.getBytes());
        return Integer.valueOf(Math.abs((int) crc32.getValue()));
    }

    public final JSONObject getPayloadParams() {
        return this.payloadParams;
    }

    public final void setPayloadParams(JSONObject payloadParams) {
        this.payloadParams = payloadParams;
    }

    /**
     * Null, or any number outside 1 to 22, returns the empty string.
     */
    public static String knobSetName(Integer num) {
        if (num == null) {
            return "";
        }
        switch (num.intValue()) {
            case 22:
                return "InputVideoSettingsKnobSet";
            case 21:
                return "OverrideVideoSourceKnobSet";
            case 20:
                return "PrivateDnsKnobSet";
            case 19:
                return "GoogleDomainsKnobSet";
            case 18:
                return "WebLockKnobSet";
            case 17:
                return "ManagedConfigKnobSet";
            case 16:
                return "PowerManagementKnobSet";
            case 15:
                return "WallpaperKnobSet";
            case 14:
                return "VpnKnobSet";
            case 13:
                return "StaticIpKnobSet";
            case 12:
                return "SharedDeviceConfigKnobSet";
            case 11:
                return "CellularConfigKnobSet";
            case 10:
                return "AnalyticsKnobSet";
            case 9:
                return "GeofenceLogsKnobSet";
            case 8:
                return "RestrictionsKnobSet";
            case 7:
                return "WifiKnobSet";
            case 6:
                return "WebContentFilterKnobSet";
            case 5:
                return "RuntimePermissionsKnobSet";
            case 4:
                return "GlobalHttpProxyKnobSet";
            case 3:
                return "AppLockKnobSet";
            case 2:
                return "AllowedAppsKnobSet";
            case 1:
                return "PasscodeKnobSet";
            default:
                return "";
        }
    }
}
