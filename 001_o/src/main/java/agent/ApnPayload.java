/*
 * Applies an APN payload delivered as an intent, choosing a mechanism by Android version and Knox
 * license state. setIntent must run before apply, because apply reads the stored intent to get the
 * "apnList" JSON array. Below API 28, with an active Knox license on a Knox device,
 * ApnSettingsTask goes through the Knox ApnSettingsPolicy. On API 28 and 29, SetOverrideApnsTask
 * uses DevicePolicyManager override APNs, and from API 30 an ApnOverrideTask is constructed. Both
 * tasks shown here create each APN, fall back to matching and updating an existing one, remove
 * stale entries, and report through sendPayloadFail and sendPayloadFinish broadcasts.
 */
package agent;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.telephony.data.ApnSetting;

import com.samsung.android.knox.EnterpriseDeviceManager;
import com.samsung.android.knox.net.apn.ApnSettings;
import com.samsung.android.knox.net.apn.ApnSettingsPolicy;

import eu.ixlabex.mdmagentoem.receiver.IxlabexAgentDeviceAdminReceiver;
import eu.ixlabex.mdmagentoem.receiver.PayloadApplicationReceiver;

import java.net.InetAddress;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import o.KioskSetting;
import common.AgentUtils;
import o.ApnOverrideTask;
import o.AppContext;
import o.KnoxSupport;
import o.LicenseStatus;
import o.Prefs;

/**
 * Holds one payload's intent and UUID between setIntent and apply, and provides the static
 * builders and broadcast helpers the two nested tasks share.
 */
public final class ApnPayload implements KioskSetting {
    /**
     * Parsed from the intent's "apnList" extra on each apply call and handed to whichever task
     * runs.
     */
    private JSONArray apnList;
    private Intent intent;
    /**
     * Payload identifier echoed in every broadcast so the receiver can match results to the
     * payload; -1 when the intent carried no "UUID" extra.
     */
    private Integer uuid;

    /**
     * Match test for override APNs, used when adding fails. Operator numeric and APN name are
     * compared ignoring case. Proxy, MMS proxy and MMSC count as equal when both are null or
     * equals() holds. Ports, enabled flag, MVNO type and both protocols must be identical. Entry
     * name, credentials, auth type and type bitmask are not compared. For example, two settings
     * that differ only in password count as the same APN.
     */
    public static boolean isSameApn(ApnSetting sett, ApnSetting sett2) {
        return !sett.getOperatorNumeric().equalsIgnoreCase(sett2.getOperatorNumeric()) ? false : !sett.getApnName().equalsIgnoreCase(sett2.getApnName()) ? false : ((sett.getProxyAddress() == null && sett2.getProxyAddress() == null) || !(sett.getProxyAddress() == null || sett2.getProxyAddress() == null || !sett.getProxyAddress().equals(sett2.getProxyAddress()))) && sett.getProxyPort() == sett2.getProxyPort() && (sett.getMmsProxyAddress() == null ? sett2.getMmsProxyAddress() == null : sett.getMmsProxyAddress().equals(sett2.getMmsProxyAddress())) && sett.getMmsProxyPort() == sett2.getMmsProxyPort() && ((sett.getMmsc() == null && sett2.getMmsc() == null) || !(sett.getMmsc() == null || sett2.getMmsc() == null || !sett.getMmsc().equals(sett2.getMmsc()))) && sett.isEnabled() == sett2.isEnabled() && sett.getMvnoType() == sett2.getMvnoType() && sett.getProtocol() == sett2.getProtocol() && sett.getRoamingProtocol() == sett2.getRoamingProtocol();
    }

    /**
     * Broadcasts an explicit intent to PayloadApplicationReceiver tagged with payload type 11. It
     * does not finish the payload, so every caller in this class sends sendPayloadFinish
     * afterwards.
     */
    public static void sendPayloadFail(int errorType, String errorCode, String errorMessage, Integer payloadUuid) {
        Intent intent = new Intent(AppContext.get(), PayloadApplicationReceiver.class);
        intent.setAction("payloadFail");
        intent.putExtra("payloadUuid", payloadUuid);
        intent.putExtra("payloadType", 11);
        intent.putExtra("errorType", errorType);
        intent.putExtra("errorMessage", errorMessage);
        // The errorCode extra is omitted entirely when null, so the receiver sees a missing key
        // rather than a null value. errorMessage is always put, even when null.
        if (errorCode != null) {
            intent.putExtra("errorCode", errorCode);
        }
        AppContext.get().sendBroadcast(intent);
    }

    /**
     * Final broadcast for a payload, sent on both success and failure paths so the receiver can
     * close it out.
     */
    public static void sendPayloadFinish(Integer payloadUuid) {
        Intent intent = new Intent(AppContext.get(), PayloadApplicationReceiver.class);
        intent.setAction("finishPayloadAction");
        intent.putExtra("payloadUuid", payloadUuid);
        intent.putExtra("payloadType", 11);
        AppContext.get().sendBroadcast(intent);
    }

    /**
     * Called with each freshly built Knox setting and with each APN being deleted. It returns
     * early on null.
     */
    public static void logSettings(ApnSettings apnSettings) {
        AgentUtils.log();
        AgentUtils.log();
        AgentUtils.log();
        if (apnSettings == null) {
            AgentUtils.log();
            AgentUtils.log();
            return;
        }
        AgentUtils.log();
        AgentUtils.log();
        AgentUtils.log();
        AgentUtils.log();
        AgentUtils.log();
        AgentUtils.log();
        AgentUtils.log();
        AgentUtils.log();
        AgentUtils.log();
        AgentUtils.log();
        AgentUtils.log();
        AgentUtils.log();
    }

    @Override
    public final void setIntent(Intent payloadIntent) {
        this.intent = payloadIntent;
        this.uuid = payloadIntent.getIntExtra("UUID", -1);
    }

    @Override
    public final void apply(Context context) {
        try {
            String stringExtra = this.intent.getStringExtra("apnList");
            // A missing extra or the literal text "null" gives an empty array. An empty array
            // still runs the chosen task, and that task then removes the previously applied APNs.
            this.apnList = (stringExtra == null || stringExtra.equalsIgnoreCase("null")) ? new JSONArray() : new JSONArray(stringExtra);
            // Below Android 9 the Knox APN policy is used, from Android 9 the device owner override APNs
            if (Build.VERSION.SDK_INT < 28 && LicenseStatus.fromValue(Prefs.getString(AppContext.get(), "IxlabexAgentPrefs", "knoxLicenseStatus")) == LicenseStatus.Active && (KnoxSupport.isKnoxDevice() || KnoxSupport.isKnoxReady())) {
                new ApnSettingsTask(this.apnList, this.uuid).execute(new Void[0]);
            } else if (Build.VERSION.SDK_INT >= 28) {
                if (Build.VERSION.SDK_INT < 30) {
                    new SetOverrideApnsTask(this.apnList, this.uuid).execute(new Void[0]);
                } else {
                    new ApnOverrideTask(this.apnList, this.uuid);
                }
            } else {
                // Only devices below API 28 without an active Knox license or Knox support end up
                // here, and there is no APN mechanism for them.
                sendPayloadFail(11, "errorcode_P1111", null, this.uuid);
                sendPayloadFinish(this.uuid);
            }
        } catch (Exception e) {
            // Failures in reading the intent or parsing the JSON are reported with error type 2,
            // and the payload is then finished so it does not stay open.
            sendPayloadFail(2, null, e.getMessage(), this.uuid);
            e.printStackTrace();
            sendPayloadFinish(this.uuid);
        }
    }

    /**
     * Applies the APN list through the Knox policy on a background thread and remembers the ids it
     * applied in preferences, so the next run can delete APNs that this payload no longer lists.
     */
    static final class ApnSettingsTask extends AsyncTask {
        private JSONArray apnArray;
        private Integer uuid;

        public ApnSettingsTask(JSONArray apns, Integer payloadUuid) {
            this.apnArray = apns;
            this.uuid = payloadUuid;
        }

        @Override
        protected final Object doInBackground(Object[] params) {
            return buildAndSync();
        }

        @Override
        protected final void onPostExecute(Object result) {
            // buildAndSync returns Boolean.TRUE or Boolean.FALSE on every path and never null, so
            // unboxing here cannot fail.
            Boolean bool = (Boolean) result;
            super.onPostExecute(bool);
            if (bool.booleanValue()) {
                ApnPayload.sendPayloadFinish(this.uuid);
            } else {
                // Every FALSE path in buildAndSync has already broadcast a specific failure. The
                // receiver therefore gets that failure, then this generic type 9 failure, then the
                // finish.
                ApnPayload.sendPayloadFail(9, "errorcode_P1109", null, this.uuid);
                ApnPayload.sendPayloadFinish(this.uuid);
            }
        }

        private Boolean buildAndSync() {
            try {
                AppContext.get().getPackageManager().checkPermission("com.samsung.android.knox.permission.KNOX_APN", AppContext.get().getPackageName());
                ArrayList<Long> createdIds = new ArrayList<>();
                // Ids saved by the previous successful run. They are read before any change so the
                // cleanup step after the loop can tell which APNs this agent created earlier.
                AbstractCollection storedIds = Prefs.getList(AppContext.get(), "getPayloadPref", "lastAPNs");
                AbstractCollection previousIds = storedIds == null ? new ArrayList<>() : storedIds;
                EnterpriseDeviceManager instance = EnterpriseDeviceManager.getInstance(AppContext.get());
                ApnSettingsPolicy apnSettingsPolicy = instance.getApnSettingsPolicy();
                int index = 0;
                // The index advances only after an entry is created or updated. Any failure
                // returns at once, so later entries are skipped and the saved id list is left
                // unchanged.
                while (index < this.apnArray.length()) {
                    try {
                        JSONObject apnJson = new JSONObject();
                        apnJson = this.apnArray.getJSONObject(index);
                        // buildApnSettings returns null only when reading the JSON entry throws.
                        // That is reported as type 4 and stops the run.
                        ApnSettings builtSettings = ApnPayload.buildApnSettings(apnJson);
                        ApnPayload.logSettings(builtSettings);
                        if (builtSettings == null) {
                            sendPayloadFail(4, "errorcode_P1104", null, this.uuid);
                            return Boolean.FALSE;
                        }
                        long apnId;
                        try {
                            // A return of -1 is treated as "not created". An exception is turned
                            // into -1 as well, after a type 5 failure is broadcast. That failure
                            // is sent even if the update fallback below then succeeds.
                            apnId = apnSettingsPolicy.createApnSettings(builtSettings);
                        } catch (Exception e) {
                            e.printStackTrace();
                            sendPayloadFail(5, "errorcode_P1105", e.getMessage(), this.uuid);
                            apnId = -1L;
                        }
                        if (apnId != -1L) {
                            AgentUtils.log();
                            createdIds.add(apnId);
                            AgentUtils.log();
                        } else {
                            AgentUtils.log();
                            // The APN may already exist: look it up so it can be updated instead
                            try {
                                List<ApnSettings> existingApns = apnSettingsPolicy.getApnList();
                                if (existingApns != null) {
                                    for (ApnSettings existing : existingApns) {
                                        // An existing Knox APN matches when its name (ignoring
                                        // case), proxy, port, MMS proxy, MMS port, MMSC, MVNO type
                                        // and value, and both protocols equal the built ones, with
                                        // two nulls counting as equal. The first match wins, and
                                        // type, user, password, MCC and MNC are ignored.
                                        if (existing != null && builtSettings != null && ((existing.name == null && builtSettings.name == null) || (existing.name != null && builtSettings.name != null && existing.name.equalsIgnoreCase(builtSettings.name))) && ((existing.proxy == null && builtSettings.proxy == null) || (existing.proxy != null && builtSettings.proxy != null && existing.proxy.equals(builtSettings.proxy))) && existing.port == builtSettings.port && ((existing.mmsProxy == null && builtSettings.mmsProxy == null) || (existing.mmsProxy != null && builtSettings.mmsProxy != null && existing.mmsProxy.equals(builtSettings.mmsProxy))) && ((existing.mmsPort == null && builtSettings.mmsPort == null) || (existing.mmsPort != null && builtSettings.mmsPort != null && existing.mmsPort.equals(builtSettings.mmsPort))) && ((existing.mmsc == null && builtSettings.mmsc == null) || (existing.mmsc != null && builtSettings.mmsc != null && existing.mmsc.equals(builtSettings.mmsc))) && ((existing.mvno_type == null && builtSettings.mvno_type == null) || (existing.mvno_type != null && builtSettings.mvno_type != null && existing.mvno_type.equals(builtSettings.mvno_type))) && ((existing.mvno_value == null && builtSettings.mvno_value == null) || (existing.mvno_value != null && builtSettings.mvno_value != null && existing.mvno_value.equals(builtSettings.mvno_value))) && ((existing.protocol == null && builtSettings.protocol == null) || (existing.protocol != null && builtSettings.protocol != null && existing.protocol.equals(builtSettings.protocol))) && ((existing.roamingProtocol == null && builtSettings.roamingProtocol == null) || (existing.roamingProtocol != null && builtSettings.roamingProtocol != null && existing.roamingProtocol.equals(builtSettings.roamingProtocol)))) {
                                            apnId = existing.id;
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                            // Neither create nor lookup produced an id, so there is nothing to
                            // update and the run stops with type 6.
                            if (apnId == -1L) {
                                sendPayloadFail(6, "errorcode_P1106", null, this.uuid);
                                return Boolean.FALSE;
                            }
                            // Setting the matched id makes updateApnSettings overwrite that
                            // existing entry instead of describing a new one.
                            builtSettings.id = apnId;
                            boolean updated;
                            try {
                                updated = apnSettingsPolicy.updateApnSettings(builtSettings);
                            } catch (Exception e3) {
                                sendPayloadFail(7, "errorcode_P1107", e3.getMessage(), this.uuid);
                                e3.printStackTrace();
                                updated = false;
                            }
                            // An exception during the update has already sent type 7 and leaves
                            // updated false, so type 8 follows here as well.
                            if (!updated) {
                                sendPayloadFail(8, "errorcode_P1108", null, this.uuid);
                                return Boolean.FALSE;
                            }
                            AgentUtils.log();
                            // Updated ids are recorded like created ones, so the cleanup below
                            // keeps these APNs and the next run treats them as owned.
                            createdIds.add(apnId);
                        }
                        index++;
                    } catch (Exception e4) {
                        sendPayloadFail(3, "errorcode_P1103", e4.getMessage(), this.uuid);
                        e4.printStackTrace();
                        return Boolean.FALSE;
                    }
                }
                // Remove the APNs of the previous payload that are not part of this one
                List<ApnSettings> currentApns = apnSettingsPolicy.getApnList();
                if (currentApns != null) {
                    for (ApnSettings current : currentApns) {
                        Number number = current.id;
                        // Previous ids are compared as strings and created ids as the numeric id,
                        // so only APNs from the last saved list that were not applied now get
                        // deleted. For example, saved [5, 7] and created [7, 9] deletes only 5,
                        // and APNs this agent never recorded are left alone.
                        if (previousIds.contains(String.valueOf(number)) && !createdIds.contains(number)) {
                            AgentUtils.log();
                            AgentUtils.log();
                            boolean deleteApn = apnSettingsPolicy.deleteApn(number.longValue());
                            ApnPayload.logSettings(current);
                            // A failed delete is only logged. It does not fail the payload or keep
                            // the id for a later retry.
                            if (!deleteApn) {
                                AgentUtils.log();
                            }
                        }
                    }
                }
                // Replaces the saved list only after every entry succeeded. That way a partial
                // failure leaves the previous list in place for the next cleanup.
                Prefs.putList(AppContext.get(), "getPayloadPref", "lastAPNs", createdIds);
                return Boolean.TRUE;
            } catch (Exception e5) {
                // Errors outside the per-entry handling, such as the policy lookup or the cleanup,
                // are reported as type 10.
                sendPayloadFail(10, "errorcode_P1110", e5.getMessage(), this.uuid);
                e5.printStackTrace();
                return Boolean.FALSE;
            }
        }
    }

    /**
     * Applies the APN list as device owner override APNs on a background thread. Cleanup is based
     * on the override APNs currently present rather than on a saved id list.
     */
    static final class SetOverrideApnsTask extends AsyncTask {
        private JSONArray apnArray;
        private Integer uuid;

        public SetOverrideApnsTask(JSONArray apns, Integer payloadUuid) {
            this.apnArray = apns;
            this.uuid = payloadUuid;
        }

        @Override
        protected final Object doInBackground(Object[] params) {
            return syncOverrideApns();
        }

        @Override
        protected final void onPostExecute(Object result) {
            Boolean bool = (Boolean) result;
            super.onPostExecute(bool);
            if (bool.booleanValue()) {
                ApnPayload.sendPayloadFinish(this.uuid);
            } else {
                // Any FALSE result adds this fixed type 9 message after the specific failure
                // already sent by syncOverrideApns.
                ApnPayload.sendPayloadFail(9, null, "errore di esecuzione", this.uuid);
                ApnPayload.sendPayloadFinish(this.uuid);
            }
        }

        private Boolean syncOverrideApns() {
            try {
                ArrayList<Integer> appliedIds = new ArrayList<>();
                DevicePolicyManager devicePolicyManager = (DevicePolicyManager) AppContext.get().getSystemService("device_policy");
                ComponentName admin = IxlabexAgentDeviceAdminReceiver.getComponentName(AppContext.get());
                // A non-empty list turns override APNs on. An empty list turns them off, skips the
                // loop and then removes every existing override APN.
                if (this.apnArray.length() > 0) {
                    devicePolicyManager.setOverrideApnsEnabled(admin, true);
                } else {
                    devicePolicyManager.setOverrideApnsEnabled(admin, false);
                }
                int index = 0;
                while (index < this.apnArray.length()) {
                    try {
                        JSONObject apnJson = new JSONObject();
                        apnJson = this.apnArray.getJSONObject(index);
                        ApnSetting apnSetting = ApnPayload.buildApnSetting(apnJson);
                        if (apnSetting == null) {
                            sendPayloadFail(4, null, "Generazione APN fallita : dati mancanti!", this.uuid);
                            return Boolean.FALSE;
                        }
                        int apnId;
                        try {
                            // addOverrideApn signals failure with -1. An exception is mapped to -1
                            // too, after a type 5 failure is broadcast.
                            apnId = devicePolicyManager.addOverrideApn(admin, apnSetting);
                        } catch (Exception e) {
                            e.printStackTrace();
                            sendPayloadFail(5, null, "Errore nell'inserimento della APN : " + e.getMessage(), this.uuid);
                            apnId = -1;
                        }
                        if (apnId != -1) {
                            AgentUtils.log();
                            appliedIds.add(apnId);
                        } else {
                            AgentUtils.log();
                            // The APN may already exist: look it up so it can be updated instead
                            try {
                                // Uses isSameApn to find an already present override APN equal in
                                // the compared fields. Errors while listing are swallowed and
                                // leave apnId at -1.
                                for (ApnSetting existing : devicePolicyManager.getOverrideApns(admin)) {
                                    if (ApnPayload.isSameApn(existing, apnSetting)) {
                                        apnId = existing.getId();
                                        break;
                                    }
                                }
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                            if (apnId == -1) {
                                sendPayloadFail(6, null, "Errore nell'inserimento della APN. NetId non trovato", this.uuid);
                                return Boolean.FALSE;
                            }
                            boolean updated;
                            try {
                                // An exception here sends type 7 and leaves updated false, so type
                                // 8 follows as well.
                                updated = devicePolicyManager.updateOverrideApn(admin, apnId, apnSetting);
                            } catch (Exception e3) {
                                sendPayloadFail(7, null, "Errore nella sostituzione della APN : " + e3.getMessage(), this.uuid);
                                e3.printStackTrace();
                                updated = false;
                            }
                            if (!updated) {
                                sendPayloadFail(8, null, "Inserimento e sostituzione della APN non riuscite", this.uuid);
                                return Boolean.FALSE;
                            }
                            AgentUtils.log();
                            // Updated ids are kept in the list so the cleanup below does not
                            // remove them.
                            appliedIds.add(apnId);
                        }
                        index++;
                    } catch (Exception e4) {
                        sendPayloadFail(3, null, e4.getMessage(), this.uuid);
                        e4.printStackTrace();
                        return Boolean.FALSE;
                    }
                }
                // Remove the override APNs that are not part of this payload
                for (ApnSetting current : devicePolicyManager.getOverrideApns(admin)) {
                    int currentId = current.getId();
                    // Because of short-circuit evaluation, removal is attempted only for APNs not
                    // applied in this run. A failed removal is only logged.
                    if (!appliedIds.contains(currentId) && !devicePolicyManager.removeOverrideApn(admin, currentId)) {
                        AgentUtils.log();
                    }
                }
                return Boolean.TRUE;
            } catch (Exception e5) {
                // Setup errors, such as a failed system service lookup, enabling overrides or the
                // final listing, are reported as type 2.
                sendPayloadFail(2, null, e5.getMessage(), this.uuid);
                e5.printStackTrace();
                return Boolean.FALSE;
            }
        }
    }

    /**
     * Exact, case-sensitive match. Callers run it only after AgentUtils.isEmpty rejects the value,
     * and a null string in the switch would throw.
     */
    private static boolean isKnownAuthType(String authType) {
        switch (authType) {
            case "PAP":
            case "CHAP":
            case "NONE":
            case "PAP_OR_CHAP":
                return true;
            default:
                return false;
        }
    }

    /**
     * Maps each accepted name to the numeric code passed on as the auth type: NONE to 0, PAP to 1,
     * CHAP to 2, PAP_OR_CHAP to 3. The -1 default is never used by the callers, since they check
     * isKnownAuthType first.
     */
    private static int authTypeToValue(String authType) {
        switch (authType) {
            case "PAP":
                return 1;
            case "CHAP":
                return 2;
            case "NONE":
                return 0;
            case "PAP_OR_CHAP":
                return 3;
            default:
                return -1;
        }
    }

    /**
     * Builds the Android ApnSetting used by the override path. Exceptions while reading the JSON
     * or resolving the proxy are swallowed, so build() runs on whatever had been set so far, and
     * SetOverrideApnsTask reports a null result as missing data.
     */
    public static ApnSetting buildApnSetting(JSONObject jsonObject) {
        ApnSetting.Builder builder = new ApnSetting.Builder();
        try {
            String name = jsonObject.has("Name") ? jsonObject.getString("Name") : null;
            String authType = jsonObject.has("AuthenticationType") ? jsonObject.getString("AuthenticationType") : null;
            String user = jsonObject.has("Username") ? jsonObject.getString("Username") : null;
            String password = jsonObject.has("Password") ? jsonObject.getString("Password") : null;
            // An absent or JSON-null key gives -1. A value that getInt cannot convert throws and
            // abandons the rest of the setup.
            int bitmask = (!jsonObject.has("Bitmask") || jsonObject.isNull("Bitmask")) ? -1 : jsonObject.getInt("Bitmask");
            String proxyServer = jsonObject.has("ProxyServer") ? jsonObject.getString("ProxyServer") : null;
            String proxyPort = jsonObject.has("ProxyServerPort") ? jsonObject.getString("ProxyServerPort") : null;
            int protocolMask = (!jsonObject.has("AllowedProtocolMask") || jsonObject.isNull("AllowedProtocolMask")) ? -1 : jsonObject.getInt("AllowedProtocolMask");
            int roamingProtocolMask = (!jsonObject.has("AllowedProtocolMaskInRoaming") || jsonObject.isNull("AllowedProtocolMaskInRoaming")) ? -1 : jsonObject.getInt("AllowedProtocolMaskInRoaming");
            int mvnoType = (!jsonObject.has("MVNOType") || jsonObject.isNull("MVNOType")) ? -1 : jsonObject.getInt("MVNOType");
            // Only MVNO types 0 to 3 are kept. Any other value becomes -1, and then setMvnoType is
            // never called.
            if (!(mvnoType == 0 || mvnoType == 1 || mvnoType == 2 || mvnoType == 3)) {
                mvnoType = -1;
            }
            int port;
            // A missing, empty or non-numeric port string gives -1, which later means that no
            // proxy port is set.
            if (!AgentUtils.isEmpty(proxyPort)) {
                try {
                    port = Integer.parseInt(proxyPort);
                } catch (Exception e) {
                    e.printStackTrace();
                    port = -1;
                }
            } else {
                port = -1;
            }
            // Unknown bitmask or missing name: fall back to bitmask 19
            if (!(bitmask == 2 || bitmask == 4 || bitmask == 8 || bitmask == 32 || bitmask == 64 || bitmask == 128 || bitmask == 256 || bitmask == 512 || bitmask == 16 || bitmask == 17) || AgentUtils.isEmpty(name)) {
                bitmask = 19;
            }
            builder.setApnTypeBitmask(bitmask);
            builder.setApnName(name);
            builder.setEntryName(name);
            if (!AgentUtils.isEmpty(authType) && isKnownAuthType(authType)) {
                builder.setAuthType(authTypeToValue(authType));
            }
            if (!AgentUtils.isEmpty(user)) {
                builder.setUser(user);
            }
            if (!AgentUtils.isEmpty(password)) {
                builder.setPassword(password);
            }
            if (!AgentUtils.isEmpty(proxyServer)) {
                // With bitmask 2 the proxy fields are routed to the MMS proxy instead of the data
                // proxy. Below API 29 the host is resolved with InetAddress.getByName, and from
                // API 29 it is passed as a string.
                if (bitmask == 2) {
                    if (Build.VERSION.SDK_INT < 29) {
                        builder.setMmsProxyAddress(InetAddress.getByName(proxyServer));
                    } else {
                        builder.setMmsProxyAddress(proxyServer);
                    }
                } else {
                    // InetAddress.getByName may block on a lookup. If it throws, the protocol,
                    // MVNO and operator setters below are skipped because control jumps to the
                    // catch.
                    builder.setProxyAddress(InetAddress.getByName(proxyServer));
                }
            }
            if (port != -1) {
                if (bitmask == 2) {
                    builder.setMmsProxyPort(port);
                } else {
                    builder.setProxyPort(port);
                }
            }
            // The mask maps 1 to 0, 2 to 1 and 3 to 2, and anything else, including an absent mask
            // (-1), to -1. For example, an AllowedProtocolMask of 2 is passed as protocol 1.
            builder.setProtocol(protocolMask != 1 ? protocolMask != 2 ? protocolMask != 3 ? -1 : 2 : 1 : 0);
            builder.setRoamingProtocol(roamingProtocolMask != 1 ? roamingProtocolMask != 2 ? roamingProtocolMask != 3 ? -1 : 2 : 1 : 0);
            if (mvnoType != -1) {
                builder.setMvnoType(mvnoType);
            }
            // The operator numeric comes from the currently registered network, so an APN built
            // while the device is not registered gets whatever empty value the TelephonyManager
            // returns.
            String networkOperator = ((TelephonyManager) AppContext.get().getSystemService("phone")).getNetworkOperator();
            String tag = AgentUtils.TAG;
            AgentUtils.log();
            builder.setOperatorNumeric(networkOperator);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder.build();
    }

    /**
     * Builds the Knox ApnSettings used by the Knox path. Unlike buildApnSetting, any exception
     * while reading the JSON makes it return null instead of a partial object.
     */
    public static ApnSettings buildApnSettings(JSONObject jsonObject) {
        ApnSettings apnSettings = new ApnSettings();
        try {
            String name = jsonObject.has("Name") ? jsonObject.getString("Name") : null;
            String authType = jsonObject.has("AuthenticationType") ? jsonObject.getString("AuthenticationType") : null;
            String user = jsonObject.has("Username") ? jsonObject.getString("Username") : null;
            String password = jsonObject.has("Password") ? jsonObject.getString("Password") : null;
            int bitmask = (!jsonObject.has("Bitmask") || jsonObject.isNull("Bitmask")) ? -1 : jsonObject.getInt("Bitmask");
            String proxyServer = jsonObject.has("ProxyServer") ? jsonObject.getString("ProxyServer") : null;
            String proxyPort = jsonObject.has("ProxyServerPort") ? jsonObject.getString("ProxyServerPort") : null;
            int protocolMask = (!jsonObject.has("AllowedProtocolMask") || jsonObject.isNull("AllowedProtocolMask")) ? -1 : jsonObject.getInt("AllowedProtocolMask");
            int roamingProtocolMask = (!jsonObject.has("AllowedProtocolMaskInRoaming") || jsonObject.isNull("AllowedProtocolMaskInRoaming")) ? -1 : jsonObject.getInt("AllowedProtocolMaskInRoaming");
            apnSettings.name = name;
            apnSettings.apn = name;
            String type;
            // Only bitmask 4 gives "supl" and 2 gives "mms". Every other value, including an
            // absent one, gives "default", and there is no name check as in buildApnSetting.
            if (bitmask == 4) {
                type = "supl";
            } else if (bitmask == 2) {
                type = "mms";
            } else {
                type = "default";
            }
            apnSettings.type = type;
            if (!AgentUtils.isEmpty(user)) {
                apnSettings.user = user;
            }
            if (!AgentUtils.isEmpty(password)) {
                apnSettings.password = password;
            }
            int port;
            if (!AgentUtils.isEmpty(proxyPort)) {
                try {
                    port = Integer.parseInt(proxyPort);
                } catch (Exception e) {
                    e.printStackTrace();
                    port = -1;
                }
            } else {
                port = -1;
            }
            // For MMS, the port is stored as the raw string even when it did not parse. For other
            // types it is stored only when parsing gave a number.
            if (type.equalsIgnoreCase("mms")) {
                if (!AgentUtils.isEmpty(proxyServer)) {
                    apnSettings.mmsProxy = proxyServer;
                }
                if (!AgentUtils.isEmpty(proxyPort)) {
                    apnSettings.mmsPort = proxyPort;
                }
            } else {
                if (!AgentUtils.isEmpty(proxyServer)) {
                    apnSettings.proxy = proxyServer;
                }
                if (!AgentUtils.isEmpty(proxyPort) && port != -1) {
                    apnSettings.port = port;
                }
            }
            // The mask maps 2 to "IPV6" and 3 to "IPV4V6", and anything else to "IP". For example,
            // mask 1 and an absent mask both give "IP", which differs from buildApnSetting, where
            // an absent mask gives -1.
            apnSettings.protocol = protocolMask != 2 ? protocolMask != 3 ? "IP" : "IPV4V6" : "IPV6";
            apnSettings.roamingProtocol = roamingProtocolMask != 2 ? roamingProtocolMask != 3 ? "IP" : "IPV4V6" : "IPV6";
            TelephonyManager telephonyManager = (TelephonyManager) AppContext.get().getSystemService("phone");
            String networkOperator = telephonyManager.getNetworkOperator();
            try {
                if (networkOperator != null && networkOperator.isEmpty()) {
                    try {
                        int mcc = Integer.parseInt(networkOperator.substring(0, 3));
                        int mnc = Integer.parseInt(networkOperator.substring(3));
                        String tag = AgentUtils.TAG;
                        AgentUtils.log();
                        apnSettings.mcc = Integer.toString(mcc);
                        apnSettings.mnc = Integer.toString(mnc);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                } else {
                    try {
                        String currentOperator = telephonyManager.getNetworkOperator();
                        String tag = AgentUtils.TAG;
                        AgentUtils.log();
                        if (currentOperator != null) {
                            // For example, "310260" has length 6, giving MCC "310" and MNC "260",
                            // while "22201" gives "222" and "01". Other lengths leave MCC and MNC
                            // unset.
                            int length = currentOperator.length();
                            // MCC is always three digits, the MNC takes the rest
                            if (length == 5 || length == 6) {
                                String mcc = currentOperator.substring(0, 3);
                                String mnc = currentOperator.substring(3, length);
                                String operatorTag = AgentUtils.TAG;
                                AgentUtils.log();
                                apnSettings.mcc = mcc;
                                apnSettings.mnc = mnc;
                            }
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
            } catch (Exception e4) {
                e4.printStackTrace();
            }
            // The auth type is set only for one of the four recognised names. Other values leave
            // the ApnSettings default in place.
            if (!AgentUtils.isEmpty(authType) && isKnownAuthType(authType)) {
                apnSettings.authType = authTypeToValue(authType);
            }
        } catch (Exception e5) {
            e5.printStackTrace();
            return null;
        }
        return apnSettings;
    }
}
