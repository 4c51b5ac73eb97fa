/*
 * Applies a static IPv4 or DHCP setting to the currently connected WiFi network and reports
 * progress to PayloadApplicationReceiver through broadcasts tagged with payload type 13 and a
 * payload id. The string constructor parses a JSON payload and broadcasts a start. On SDK 21 or
 * later it forwards the settings as extras of a staticIpCommand broadcast to CommandReceiver. The
 * no-argument instance receives that intent through setIntent, which must come before apply. apply
 * derives the prefix length, alternates between backing up and restoring the previous settings
 * through a preference flag, writes the new configuration by reflection on hidden platform
 * classes, and ends with a finish broadcast.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import eu.ixlabex.mdmagentoem.receiver.PayloadApplicationReceiver;

import java.lang.reflect.InvocationTargetException;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.json.JSONObject;

public final class StaticIpPayload implements KioskSetting {

    // region Variables

    private Integer payloadUuid;
    /**
     * Set from AppContextHolder by the string constructor and replaced by the argument of apply;
     * every broadcast, failure reports included, goes out through it.
     */
    private Context context;
    private Intent payload;

    /**
     * Reloaded from the intent extras on each apply call; null means the extra was absent, and a
     * null address later fails isValidIpv4.
     */
    private String ipAddress = null;
    private String subnetMask = null;
    private String gateway = null;
    private String dns1 = null;
    private String dns2 = null;
    /**
     * -1 marks a missing prefix length and makes the static path invalid, unless a valid subnet
     * mask replaces it.
     */
    private int prefixLength = -1;

    /**
     * In apply, resetStaticIp takes precedence over setIpAsDhcp; both default to false when the
     * extra is missing.
     */
    private boolean resetStaticIp = false;
    private boolean setIpAsDhcp = false;

    // endregion Variables

    // region StaticIpKnobSet

    private final static String CALLER = "StaticIpKnobSet";
    /**
     * json and uuid are used only by the string constructor; uuid is passed on to CommandReceiver
     * as the UUID extra.
     */
    private JSONObject json;
    private Integer uuid;

    /** Run by CommandReceiver for the staticIpCommand, which hands the settings over by setIntent. */
    public StaticIpPayload() {
    }

    /**
     * The start broadcast is sent before any field is parsed, so it goes out even when parsing
     * later fails.
     */
    public StaticIpPayload(final String s) {
        this.json = new JsonPayload(s).getJson();
        this.context = AppContextHolder.getContext();
        // nextInt with bound Integer.MAX_VALUE gives a value from 0 to Integer.MAX_VALUE - 1, so
        // the id is never negative and cannot equal the -1 default of setIntent.
        this.uuid = new Random().nextInt(Integer.MAX_VALUE);
        final Intent intent = new Intent(ContextProvider.get(), PayloadApplicationReceiver.class);
        intent.setAction("startPayloadAction");
        intent.putExtra("payloadUuid", this.uuid);
        intent.putExtra("payloadType", 13);
        this.context.sendBroadcast(intent);
        // Below SDK 21 nothing is forwarded, and control falls straight through to the finish
        // broadcast.
        if (Build.VERSION.SDK_INT >= 21) {
            try {
                String string;
                // Optional keys become null, or -1 for the prefix length; CommandReceiver receives
                // these and apply reads them back as missing values.
                if (json.has("ipAddress")) {
                    string = json.getString("ipAddress");
                }
                else {
                    string = null;
                }
                String string2;
                if (json.has("subnetMask")) {
                    string2 = json.getString("subnetMask");
                }
                else {
                    string2 = null;
                }
                String string3;
                if (json.has("gateway")) {
                    string3 = json.getString("gateway");
                }
                else {
                    string3 = null;
                }
                String string4;
                if (json.has("dns1")) {
                    string4 = json.getString("dns1");
                }
                else {
                    string4 = null;
                }
                String string5;
                if (json.has("dns2")) {
                    string5 = json.getString("dns2");
                }
                else {
                    string5 = null;
                }
                int int1;
                if (json.has("prefixLength")) {
                    int1 = json.getInt("prefixLength");
                }
                else {
                    int1 = -1;
                }
                // getBoolean throws when the key is absent or cannot be read as a boolean, so both
                // flags are required; the catch then reports error type 1.
                final boolean boolean1 = json.getBoolean("resetStaticIp");
                final boolean boolean2 = json.getBoolean("setIpAsDHCP");
                final Intent intent2 = new Intent(this.context, CommandReceiver.class);
                intent2.putExtra("COMMAND", "staticIpCommand");
                intent2.putExtra("ipAddress", string);
                intent2.putExtra("subnetMask", string2);
                intent2.putExtra("gateway", string3);
                intent2.putExtra("dns1", string4);
                intent2.putExtra("dns2", string5);
                intent2.putExtra("prefixLength", int1);
                intent2.putExtra("resetStaticIp", boolean1);
                intent2.putExtra("setIpAsDHCP", boolean2);
                // The same id reaches setIntent as payloadUuid, so the later fail and finish
                // broadcasts from apply match the start broadcast sent above.
                intent2.putExtra("UUID", this.uuid);
                intent2.putExtra("caller", StaticIpPayload.CALLER);
                this.context.sendBroadcast(intent2);
                // Returning here skips the finish broadcast below; apply sends one with the same
                // id.
                return;
            }
            catch (Exception ex) {
                final String message = ex.getMessage();
                final Intent intent3 = new Intent(ContextProvider.get(), PayloadApplicationReceiver.class);
                intent3.setAction("payloadFail");
                intent3.putExtra("payloadType", 13);
                intent3.putExtra("errorType", 1);
                intent3.putExtra("payloadUuid", this.uuid);
                intent3.putExtra("errorMessage", message);
                this.context.sendBroadcast(intent3);
                ex.printStackTrace();
            }
        }
        final Intent intent4 = new Intent(ContextProvider.get(), PayloadApplicationReceiver.class);
        intent4.setAction("finishPayloadAction");
        intent4.putExtra("payloadUuid", this.uuid);
        intent4.putExtra("payloadType", 13);
        this.context.sendBroadcast(intent4);
    }

    // endregion StaticIpKnobSet

    // region KioskSetting methods

    @Override
    public final void setIntent(Intent intent) {
        // Must be called before apply, which reads every setting from this intent; a missing UUID
        // extra leaves payloadUuid at -1.
        payload = intent;

        payloadUuid = payload.getIntExtra("UUID", -1);
    }

    @Override
    public final void apply(Context context) {
        this.context = context;

        ipAddress = payload.hasExtra("ipAddress") ? payload.getStringExtra("ipAddress") : null;
        subnetMask = payload.hasExtra("subnetMask") ? payload.getStringExtra("subnetMask") : null;
        gateway = payload.hasExtra("gateway") ? payload.getStringExtra("gateway") : null;
        dns1 = payload.hasExtra("dns1") ? payload.getStringExtra("dns1") : null;
        dns2 = payload.hasExtra("dns2") ? payload.getStringExtra("dns2") : null;
        prefixLength = payload.hasExtra("prefixLength") ? payload.getIntExtra("prefixLength", -1) : -1;

        resetStaticIp = payload.getBooleanExtra("resetStaticIp", false);
        setIpAsDhcp = payload.getBooleanExtra("setIpAsDHCP", false);


        // region prefixLength
        if (subnetMask != null) {
            // a valid subnet mask overrides the given prefix length with its number of set bits
            int maskPrefixLength = -1;
            if (isValidIpv4(subnetMask)) {
                String octets[] = subnetMask.split("\\.");
                maskPrefixLength = 0;
                for (String s : octets) {
                    int i = Integer.parseInt(s);
                    if ((i & 1) != 0) maskPrefixLength++;
                    if ((i & 2) != 0) maskPrefixLength++;
                    if ((i & 4) != 0) maskPrefixLength++;
                    if ((i & 8) != 0) maskPrefixLength++;
                    if ((i & 16) != 0) maskPrefixLength++;
                    if ((i & 32) != 0) maskPrefixLength++;
                    if ((i & 64) != 0) maskPrefixLength++;
                    if ((i & 128) != 0) maskPrefixLength++;
                }
            }

            // An invalid mask leaves maskPrefixLength at -1, so the prefixLength extra stays in
            // effect.
            if (maskPrefixLength >= 0) {
                prefixLength = maskPrefixLength;
            }
        }
        // endregion prefixLength

        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Null when WiFi is not connected or the connected network has no matching saved
        // configuration; the static path then reports error type 3.
        WifiConfiguration wc = findCurrentWifiConfiguration(context.getApplicationContext().getApplicationContext());

        // region backup and restore static ip config
        boolean isStaticIpSet = PayloadPreferences.getBoolean(this.context, "getPayloadPref", "staticIpIsSet");

        // The staticIpIsSet flag makes the steps alternate. The first payload saves the current
        // settings. A later one first restores that backup and clears the flag, so each payload
        // starts from the pre-payload state. The result of backup is ignored, and a failed
        // restore is reported only for a reset payload.
        boolean restored = true;
        if (!isStaticIpSet) {
            backupStaticIp();
        } else {
            // restoreStaticIp clears the flag only when it succeeds. After a failed restore the
            // flag stays set, so the next payload tries the restore again instead of taking a new
            // backup.
            restored = restoreStaticIp();
        }
        // endregion backup and restore static ip config


        if (!isValidIpv4(ipAddress) || !isValidIpv4(gateway) || prefixLength < 0 || !isValidIpv4(dns1) || !isValidIpv4(dns2) || resetStaticIp || setIpAsDhcp) {
            // Reached when any address is invalid, the prefix length is missing, or either flag is
            // set. A reset does nothing beyond the restore above and reports only when that
            // restore failed. Otherwise DHCP is applied if requested, and a plain payload that
            // fails validation, such as one carrying only ipAddress and gateway, gets error type
            // 2.
            if (!resetStaticIp) {
                if (setIpAsDhcp) {
                    try {
                        applyDhcp(wifiManager, wc);
                    } catch (Exception e) {
                        FailureNotifier.onFailure();
                        sendFailBroadcast(8, e.getMessage());
                        e.printStackTrace();
                    }
                } else {
                    FailureNotifier.onFailure();
                    sendFailBroadcast(2, "missing data!");
                }
            } else if (!restored) {
                FailureNotifier.onFailure();
                sendFailBroadcast(1, "cannot restore static ip backup!");
            }

            // NB: Broadcast del completamento lanciato dopo!
        } else if (wc != null) {
            // Reached only when every address and the prefix length are valid, neither flag is set
            // and a configuration was found.
            InetAddress _ipAddress, _gateway;
            InetAddress[] _dnsServers;
            try {
                _ipAddress = InetAddress.getByName(ipAddress);
                _gateway = InetAddress.getByName(gateway);
                _dnsServers = new InetAddress[]{InetAddress.getByName(dns1), InetAddress.getByName(dns2)};

                // An exception from address parsing or reflection skips the flag write below and
                // is reported as error type 4. Once the call returns, the flag makes the next
                // payload restore the backup first.
                applyStaticIp(wifiManager, wc, _ipAddress, prefixLength, _gateway, _dnsServers);

                // region backup and restore static ip config
                PayloadPreferences.putBoolean(this.context, "getPayloadPref", "staticIpIsSet", true);
                // endregion backup and restore static ip config
            } catch (Exception e) {
                FailureNotifier.onFailure();
                sendFailBroadcast(4, e.getMessage());
                e.printStackTrace();
            }
        } else {
            FailureNotifier.onFailure();
            sendFailBroadcast(3, "cannot get current WiFi configuration!");
        }

        // Sent after each branch above, so the receiver gets a finish broadcast even after a
        // reported failure; it carries the id from setIntent.
        Intent _i = new Intent(AppContextProvider.getContext(), PayloadApplicationReceiver.class);
        _i.setAction("finishPayloadAction");
        _i.putExtra("payloadUuid", payloadUuid);
        _i.putExtra("payloadType", 13);
        this.context.sendBroadcast(_i);
    }

    // endregion KioskSetting methods


    // region Network helper methods

    private void applyStaticIp(WifiManager wifiManager, WifiConfiguration wc, InetAddress ipAddress, int prefixLength, InetAddress gateway, InetAddress[] dnsServers) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        // Sets the assignment to STATIC, builds a hidden StaticIpConfiguration by reflection,
        // attaches it to wc, then submits wc through updateNetwork. Reflection failures are thrown
        // to the caller, while a rejected update is reported here as error type 5.
        int netId;

        final String ipAssignmentClassName = "android.net.IpConfiguration$IpAssignment";
        final String staticIpConfigurationClassName = "android.net.StaticIpConfiguration";
        final String linkAddressClassName = "android.net.LinkAddress";

        // set the IP assignment of the configuration to STATIC through the hidden API
        Enum _IpAssignmentStatic = Enum.valueOf((Class<Enum>) Class.forName(ipAssignmentClassName), "STATIC");
        invokeHidden(wc, "setIpAssignment", new String[]{ipAssignmentClassName}, new Object[]{_IpAssignmentStatic});

        // create a new static IP configuration
        Object _staticIpConfiguration = Class.forName(staticIpConfigurationClassName).getConstructor().newInstance();

        // create the link address from the IP address and the prefix length
        Object _linkAddress = Class.forName(linkAddressClassName).getConstructor(new Class[]{InetAddress.class, int.class}).newInstance(new Object[]{ipAddress, prefixLength});

        // fill in address and gateway
        _staticIpConfiguration.getClass().getDeclaredField("ipAddress").set(_staticIpConfiguration, _linkAddress);

        _staticIpConfiguration.getClass().getDeclaredField("gateway").set(_staticIpConfiguration, gateway);

        // replace the DNS servers with the two given ones
        ((ArrayList) ArrayList.class.cast(_staticIpConfiguration.getClass().getDeclaredField("dnsServers").get(_staticIpConfiguration))).clear();

        // Adds exactly the first two entries, so dnsServers must hold at least two addresses; the
        // list was cleared above so no earlier server remains.
        for (int i = 0; i < 2; i++) {
            ((ArrayList) ArrayList.class.cast(_staticIpConfiguration.getClass().getDeclaredField("dnsServers").get(_staticIpConfiguration))).add(dnsServers[i]);
        }

        // attach the static IP configuration to the network configuration
        invokeHidden(wc, "setStaticIpConfiguration", new String[]{staticIpConfigurationClassName}, new Object[]{_staticIpConfiguration});

        // updateNetwork returns -1 when the platform rejects the changed configuration.
        netId = wifiManager.updateNetwork(wc);

        // Disconnects, saves, enables the network with disableOthers set to true, then reconnects,
        // so the changed settings are used on the new connection.
        if (netId != -1) {
            wifiManager.disconnect();
            wifiManager.saveConfiguration();
            wifiManager.enableNetwork(wc.networkId, true);
            wifiManager.reconnect();
        } else {
            FailureNotifier.onFailure();
            sendFailBroadcast(5, "Inserzione dell' ip non riuscita (netId == -1)");
        }
    }

    /**
     * Same update sequence as applyStaticIp, but only the assignment is switched to DHCP; a
     * rejected update is reported as error type 7.
     */
    private void applyDhcp(WifiManager wifiManager, WifiConfiguration wc) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int netId;

        final String ipAssignmentClassName = "android.net.IpConfiguration$IpAssignment";

        // set the IP assignment of the configuration to DHCP through the hidden API
        Enum _IpAssignmentDhcp = Enum.valueOf((Class<Enum>) Class.forName(ipAssignmentClassName), "DHCP");
        invokeHidden(wc, "setIpAssignment", new String[]{ipAssignmentClassName}, new Object[]{_IpAssignmentDhcp});

        netId = wifiManager.updateNetwork(wc);

        if (netId != -1) {
            wifiManager.disconnect();
            wifiManager.saveConfiguration();
            wifiManager.enableNetwork(wc.networkId, true);
            wifiManager.reconnect();
        } else {
            FailureNotifier.onFailure();
            sendFailBroadcast(7, "Impostazione DHCP non riuscita (netId == -1)");
        }
    }

    /**
     * Picks the saved configuration whose networkId equals that of the current connection. Returns
     * null when WiFi is not connected, the SSID is empty, no configurations are listed or none
     * matches. An exception, such as from a null NetworkInfo, is reported as error type 6 and also
     * yields null.
     */
    private WifiConfiguration findCurrentWifiConfiguration(Context context) {
        WifiConfiguration ret = null;
        try {
            ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiNwInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            if (wifiNwInfo.isConnected()) {
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

                WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                if (connectionInfo != null && !TextUtils.isEmpty(connectionInfo.getSSID())) {
                    List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
                    if (configuredNetworks != null) {
                        for (WifiConfiguration conf : configuredNetworks) {
                            if (conf.networkId == connectionInfo.getNetworkId()) {
                                ret = conf;
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            FailureNotifier.onFailure();
            sendFailBroadcast(6, e.getMessage());
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Saves the current addressing of the connected network as JSON under staticIpBackup. Returns
     * false without saving when any part cannot be read or fails validation.
     */
    private boolean backupStaticIp() {
        DhcpInfo dhcpInfo;
        String _ipAddress, _gateway, _dns1, _dns2;
        int _prefixLength = -1;
        JSONObject backupIp = new JSONObject();
        // Read before the backup so that restoreStaticIp knows whether to reapply a static address
        // (2) or fall back to DHCP.
        int _isStaticOrDhcp = getIpAssignmentMode(this.context);

        try {
            WifiManager wifiManager = (WifiManager) this.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            dhcpInfo = wifiManager.getDhcpInfo();

            // region _prefixLength
            try {
                // DhcpInfo keeps the first octet in the low byte, so the bytes are taken from low
                // to high; for 0x0100A8C0 this yields 192, 168, 0, 1.
                final NetworkInterface intf = NetworkInterface.getByInetAddress(InetAddress.getByAddress(
                        new byte[]{
                                (byte) (dhcpInfo.ipAddress),
                                (byte) (dhcpInfo.ipAddress >> 8),
                                (byte) (dhcpInfo.ipAddress >> 16),
                                (byte) (dhcpInfo.ipAddress >>> 24)
                        }
                ));
                if (intf == null) {
                    return false;
                }

                short i = -1, ii = -1;

                List<InterfaceAddress> addrs = intf.getInterfaceAddresses();
                if (addrs == null) {
                    return false;
                }

                // An address that has a broadcast address is preferred, and one without is used
                // only as a fallback; within each kind, the last one listed wins.
                for (InterfaceAddress addr : addrs) {
                    if (addr.getBroadcast() != null) {
                        i = addr.getNetworkPrefixLength();
                    } else {
                        ii = addr.getNetworkPrefixLength();
                    }
                }
                if (i == -1) {
                    if (ii == -1) {
                        return false;
                    } else {
                        i = ii;
                    }
                }
                _prefixLength = i;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            // endregion _prefixLength
            _ipAddress = formatIpv4(dhcpInfo.ipAddress);
            _gateway = formatIpv4(dhcpInfo.gateway);
            _dns1 = formatIpv4(dhcpInfo.dns1);
            _dns2 = formatIpv4(dhcpInfo.dns2);


        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        if (!isValidIpv4(_ipAddress) || !isValidIpv4(_gateway) || _prefixLength < 0 || !isValidIpv4(_dns1) || !isValidIpv4(_dns2)) {
            return false;
        }
        try {
            backupIp.put("ipAddress", _ipAddress);
            backupIp.put("gateway", _gateway);
            backupIp.put("dns1", _dns1);
            backupIp.put("dns2", _dns2);
            backupIp.put("prefixLength", _prefixLength);
            // Holds 1 for DHCP, 2 for static, 0 when not determined and -1 after an error.
            backupIp.put("isStaticOrDhcp", _isStaticOrDhcp);

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        // write backup of static ip
        PayloadPreferences.putJson(this.context, "getPayloadPref", "staticIpBackup", backupIp);

        return true;
    }

    /**
     * Reapplies the saved settings to the current network and clears staticIpIsSet only on
     * success. A backup lacking any key or a null configuration throws inside the try, so the
     * method returns false and leaves the flag set.
     */
    private boolean restoreStaticIp() {
        JSONObject backupIp = PayloadPreferences.getJson(this.context, "getPayloadPref", "staticIpBackup");

        // read from json the backup
        String _ipAddress;
        String _gateway;
        String _dns1;
        String _dns2;
        int _prefixLength;
        int _isStaticOrDhcp;

        try {
            _ipAddress = backupIp.getString("ipAddress");
            _gateway = backupIp.getString("gateway");
            _dns1 = backupIp.getString("dns1");
            _dns2 = backupIp.getString("dns2");
            _prefixLength = backupIp.getInt("prefixLength");
            _isStaticOrDhcp = backupIp.getInt("isStaticOrDhcp");

            WifiManager wifiManager = (WifiManager) this.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiConfiguration wc = findCurrentWifiConfiguration(this.context.getApplicationContext().getApplicationContext());

            // Only mode 2 reapplies the saved static values; 0, 1 and -1 all restore DHCP.
            if (_isStaticOrDhcp == 2) {
                // apply static
                applyStaticIp(wifiManager, wc, InetAddress.getByName(_ipAddress), _prefixLength, InetAddress.getByName(_gateway), new InetAddress[]{InetAddress.getByName(_dns1), InetAddress.getByName(_dns2)});
            } else {
                // apply dhcp
                applyDhcp(wifiManager, wc);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        PayloadPreferences.putBoolean(this.context, "getPayloadPref", "staticIpIsSet", false);
        return true;
    }

    /**
     * Resolves each parameter type by class name and looks the method up with getDeclaredMethod on
     * the object's runtime class. That finds methods declared on that class itself, not inherited
     * ones.
     */
    private static void invokeHidden(Object object, String methodName, String[] paramTypes, Object[] params) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class[] _paramTypes = new Class[paramTypes.length];

        for (int i = 0; i <= (_paramTypes.length - 1); i++) {
            _paramTypes[i] = Class.forName(paramTypes[i]);
        }

        object.getClass().getDeclaredMethod(methodName, _paramTypes).invoke(object, params);
    }

    /**
     * Requires exactly four dot-separated decimal parts from 0 to 255. split drops trailing empty
     * strings, so 1.2.3.4. still splits into four parts and is rejected only by the endsWith
     * check; 1.2.3 fails the count and a.b.c.d fails the parse.
     */
    private static boolean isValidIpv4(String ip) {
        try {
            if (ip == null || ip.isEmpty()) return false;

            String[] parts = ip.split("\\.");
            if (parts.length != 4) return false;

            for (String s : parts) {
                int i = Integer.parseInt(s);
                if ((i < 0) || (i > 255)) return false;
            }
            return !ip.endsWith(".");
        } catch (NumberFormatException nfe) {
            return false;
        }
    }

    /**
     * Prints the low byte first, matching the DhcpInfo layout, so 0x0100A8C0 gives 192.168.0.1.
     * The top byte uses >>> so that a last octet of 200, which makes the int negative, prints as
     * 200 and not as a negative number.
     */
    private static String formatIpv4(int a) {
        return String.format(Locale.ENGLISH, "%d.%d.%d.%d",
                (a & 0xFF),
                (a >> 8 & 0xFF),
                (a >> 16 & 0xFF),
                (a >>> 24));
    }

    /**
     * Searches the lowercased text of the matching configuration for dhcp first and static second,
     * so text containing both counts as 1. Returns 0 when no configuration matches or neither word
     * appears, and -1 after an exception such as a null configuration list.
     */
    private static int getIpAssignmentMode(Context context) {
        int ret = 0;
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        try {
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();

            List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
            for (WifiConfiguration conf : configuredNetworks) {
                if (conf.networkId == connectionInfo.getNetworkId()) {
                    if (conf.toString().toLowerCase().indexOf("DHCP".toLowerCase()) >= 0) {
                        ret = 1;
                    } else if (conf.toString().toLowerCase().indexOf("STATIC".toLowerCase()) >= 0) {
                        ret = 2;
                    }
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ret = -1;
        }
        return ret;
    }

    // endregion Network helper methods


    // region private methods
    private void sendFailBroadcast(int errorType, String errorMessage) {
        // errorType codes: 1 restore failed, 2 missing data, 3 no configuration, 4 static error,
        // 5 static update rejected, 6 lookup error, 7 DHCP update rejected, 8 DHCP error.
        Intent _i = new Intent(AppContextProvider.getContext(), PayloadApplicationReceiver.class);
        _i.setAction("payloadFail");
        _i.putExtra("payloadType", 13);
        _i.putExtra("errorType", errorType);
        _i.putExtra("payloadUuid", payloadUuid);
        _i.putExtra("errorMessage", errorMessage);
        this.context.sendBroadcast(_i);
    }
    // endregion private methods
}
