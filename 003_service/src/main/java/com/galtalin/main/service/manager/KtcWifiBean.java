/*
 * Represents one Wi-Fi network, built from a scan result, a saved configuration, or both.
 * loadResult fills the network name, BSSID, security class, band, label and signal bars from a
 * ScanResult. loadConfig overlays the name, BSSID, network id and security from a saved
 * WifiConfiguration, and clearConfig drops that saved part again. containConfig and containResult
 * test whether a configuration or scan belongs to this bean by matching the unquoted SSID and the
 * security class. getWifiStatus depends on mNetworkInfo, which no method here sets.
 */
package com.galtalin.main.service.manager;

import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiConfiguration.KeyMgmt;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

public class KtcWifiBean {
    public static final int FREQUENCY_2G = 0;
    public static final int FREQUENCY_5G = 1;
    public static final int SECURITY_NONE = 0;
    public static final int SECURITY_WEP = 1;
    public static final int SECURITY_PSK = 2;
    public static final int SECURITY_EAP = 3;
    public static final String SECURITY_STR_WEP = "WEP";
    public static final String SECURITY_STR_EAP = "802.1x EAP";
    public static final String SECURITY_STR_WPA = "WPA";
    public static final String SECURITY_STR_WPA2 = "WPA2";
    public static final String SECURITY_STR_WPA_WPA2 = "WPA_WPA2";
    public static final String SECURITY_STR_UNKNOW = "UNKNOW";

    public static final int INVALID_NETWORK_ID = - 1;
    public static final int STATUS_FAIL = - 1;
    public static final int STATUS_CONNECTED = 0;
    public static final int STATUS_CONNECTING = 1;

    public String ssid;
    public int security;
    public String bssid;
    /**
     * Starts as the invalid id, so a bean filled only from a scan reports isSaved() as false.
     */
    public int networkId = INVALID_NETWORK_ID;
    public String password;
    public int frequency;
    public int frequencyMode;
    public int strength;
    public ScanResult mResult;
    public WifiConfiguration mConfig;
    public String securityStr;
    public NetworkInfo mNetworkInfo;

    public void loadConfig(final WifiConfiguration config) {
        if(config != null) {
            mConfig = config;
            // Saved SSIDs carry surrounding quotes, so they are stripped to match scan SSIDs. A
            // null SSID becomes "" so later equals calls on ssid cannot fail.
            ssid = config.SSID == null ? "" : removeDoubleQuotes(config.SSID);
            bssid = config.BSSID;
            networkId = config.networkId;
            security = getSecurity(config);
        }
    }

    public void loadResult(final ScanResult result) {
        mResult = result;
        ssid = result.SSID;
        bssid = result.BSSID;
        security = getSecurity(result);
        frequency = result.frequency;
        frequencyMode = getFreqMode(result.frequency);
        securityStr = getSecurityString(result);
        // With 5 levels the result is a bar count from 0 to 4.
        strength = WifiManager.calculateSignalLevel(result.level, 5);
    }

    public void clearConfig() {
        mConfig = null;
        networkId = INVALID_NETWORK_ID;
    }

    public boolean containConfig(final WifiConfiguration config) {
        // Requires ssid to have been set by loadResult or loadConfig first.
        return config != null && ssid.equals(removeDoubleQuotes(config.SSID)) && security == getSecurity(config);
    }

    public boolean containResult(final ScanResult result) {
        return result != null && ssid.equals(result.SSID) && security == getSecurity(result);
    }

    public int getWifiStatus() {
        // A null mNetworkInfo, or any state not listed, such as DISCONNECTED, yields STATUS_FAIL.
        int status = STATUS_FAIL;
        if(mNetworkInfo != null) {
            if(mNetworkInfo.getDetailedState() == DetailedState.CONNECTED) {
                status = STATUS_CONNECTED;
            }
            else if(mNetworkInfo.getDetailedState() == DetailedState.CONNECTING || mNetworkInfo.getDetailedState() == DetailedState.AUTHENTICATING
                    || mNetworkInfo.getDetailedState() == DetailedState.OBTAINING_IPADDR) {
                status = STATUS_CONNECTING;
            }
        }
        return status;
    }

    public boolean isSaved() {
        return networkId != INVALID_NETWORK_ID;
    }

    public boolean isLock() {
        return security != SECURITY_NONE;
    }

    public static String removeDoubleQuotes(String string) {
        int length = string.length();
        // For example, "\"Home\"" becomes "Home", while a lone quote character (length 1) is
        // returned unchanged. The input must be non-null.
        if ((length > 1) && (string.charAt(0) == '"') && (string.charAt(length - 1) == '"')) {
            return string.substring(1, length - 1);
        }
        return string;
    }

    public static String convertToQuotedString(String string) {
        // Produces the quoted form used in configurations, e.g. Home becomes "Home".
        return "\"" + string + "\"";
    }

    private int getSecurity(WifiConfiguration config) {
        int result = SECURITY_NONE;
        // PSK is tested first, then EAP or 802.1X, then whether WEP key slot 0 is set. If none
        // apply, the network counts as open.
        if (config.allowedKeyManagement.get(KeyMgmt.WPA_PSK)) {
            result = SECURITY_PSK;
        } else if (config.allowedKeyManagement.get(KeyMgmt.WPA_EAP) || config.allowedKeyManagement.get(KeyMgmt.IEEE8021X)) {
            result = SECURITY_EAP;
        } else if (config.wepKeys[0] != null) {
            result = SECURITY_WEP;
        }

        return result;
    }

    private int getSecurity(ScanResult result) {
        String capabilities = result.capabilities;
        int security = SECURITY_NONE;
        if(!TextUtils.isEmpty(capabilities)) {
            // WEP is tested before PSK, so capabilities containing both read as WEP. For example,
            // "[WPA2-PSK-CCMP][ESS]" gives SECURITY_PSK, and an empty string gives SECURITY_NONE.
            if (capabilities.contains("WEP")) {
                security = SECURITY_WEP;
            } else if(capabilities.contains("PSK")) {
                security = SECURITY_PSK;
            } else if(capabilities.contains("EAP")) {
                security = SECURITY_EAP;
            }
        }
        return security;
    }

    private String getSecurityString(ScanResult result) {
        String ret = SECURITY_STR_UNKNOW;
        switch(security) {
            case SECURITY_NONE:
                // Open networks get the UNKNOW label, not a separate "none" text.
                ret = SECURITY_STR_UNKNOW;
                break;
            case SECURITY_WEP:
                ret = SECURITY_STR_WEP;
                break;
            case SECURITY_PSK:
                String capabilities = result.capabilities;
                boolean wpa = capabilities.contains("WPA-PSK");
                boolean wpa2 = capabilities.contains("WPA2-PSK");
                // For example, "[WPA-PSK-CCMP][WPA2-PSK-CCMP]" gives WPA_WPA2. A PSK string with
                // neither marker keeps UNKNOW.
                if (wpa2 && wpa) {
                    ret = SECURITY_STR_WPA_WPA2;
                } else if(wpa2) {
                    ret = SECURITY_STR_WPA2;
                } else if(wpa) {
                    ret = SECURITY_STR_WPA;
                }
                break;
            case SECURITY_EAP:
                ret = SECURITY_STR_EAP;
                break;
        }
        return ret;
    }

    private int getFreqMode(int freq) {
        int ret = FREQUENCY_2G;
        // Both bounds are exclusive, in MHz: 2412 maps to 2G and 5180 to 5G. Anything outside both
        // ranges, such as 0 or 5955, falls back to 2G.
        if (freq > 2400 && freq < 2500) {
            ret = FREQUENCY_2G;
        } else if (freq > 4900 && freq < 5900) {
            ret = FREQUENCY_5G;
        }
        return ret;
    }
}
