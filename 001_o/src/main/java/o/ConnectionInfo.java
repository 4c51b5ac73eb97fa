package o;

import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

/**
 * The network a transport event was sent over, as the CCT backend reports it: the connection type
 * and, on mobile networks, the radio subtype (NetworkConnectionInfoValue holds them). Both carry
 * the platform's own numbers, ConnectivityManager.TYPE_* and TelephonyManager.NETWORK_TYPE_*.
 */
public abstract class ConnectionInfo {
    public abstract NetworkType getNetworkType();

    public abstract MobileSubtype getMobileSubtype();

    public enum NetworkType {
        MOBILE(ConnectivityManager.TYPE_MOBILE),
        WIFI(ConnectivityManager.TYPE_WIFI),
        MOBILE_MMS(ConnectivityManager.TYPE_MOBILE_MMS),
        MOBILE_SUPL(ConnectivityManager.TYPE_MOBILE_SUPL),
        MOBILE_DUN(ConnectivityManager.TYPE_MOBILE_DUN),
        MOBILE_HIPRI(ConnectivityManager.TYPE_MOBILE_HIPRI),
        WIMAX(ConnectivityManager.TYPE_WIMAX),
        BLUETOOTH(ConnectivityManager.TYPE_BLUETOOTH),
        DUMMY(ConnectivityManager.TYPE_DUMMY),
        ETHERNET(ConnectivityManager.TYPE_ETHERNET),
        VPN(ConnectivityManager.TYPE_VPN);

        private final int value;

        NetworkType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The type of a NetworkInfo.getType() number, or null for one not listed here. */
        public static NetworkType forNumber(int number) {
            for (NetworkType type : values()) {
                if (type.value == number) {
                    return type;
                }
            }
            return null;
        }
    }

    public enum MobileSubtype {
        UNKNOWN_MOBILE_SUBTYPE(TelephonyManager.NETWORK_TYPE_UNKNOWN),
        GPRS(TelephonyManager.NETWORK_TYPE_GPRS),
        EDGE(TelephonyManager.NETWORK_TYPE_EDGE),
        UMTS(TelephonyManager.NETWORK_TYPE_UMTS),
        CDMA(TelephonyManager.NETWORK_TYPE_CDMA),
        EVDO_0(TelephonyManager.NETWORK_TYPE_EVDO_0),
        EVDO_A(TelephonyManager.NETWORK_TYPE_EVDO_A),
        RTT(TelephonyManager.NETWORK_TYPE_1xRTT),
        HSDPA(TelephonyManager.NETWORK_TYPE_HSDPA),
        HSUPA(TelephonyManager.NETWORK_TYPE_HSUPA),
        HSPA(TelephonyManager.NETWORK_TYPE_HSPA),
        IDEN(TelephonyManager.NETWORK_TYPE_IDEN),
        EVDO_B(TelephonyManager.NETWORK_TYPE_EVDO_B),
        LTE(TelephonyManager.NETWORK_TYPE_LTE),
        EHRPD(TelephonyManager.NETWORK_TYPE_EHRPD),
        HSPAP(TelephonyManager.NETWORK_TYPE_HSPAP),
        GSM(TelephonyManager.NETWORK_TYPE_GSM),
        TD_SCDMA(TelephonyManager.NETWORK_TYPE_TD_SCDMA),
        IWLAN(TelephonyManager.NETWORK_TYPE_IWLAN);

        private final int value;

        MobileSubtype(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The subtype of a NetworkInfo.getSubtype() number, or null for one not listed here. */
        public static MobileSubtype forNumber(int number) {
            for (MobileSubtype subtype : values()) {
                if (subtype.value == number) {
                    return subtype;
                }
            }
            return null;
        }
    }

    public abstract static class Builder {
        public abstract Builder setNetworkType(NetworkType networkType);

        public abstract Builder setMobileSubtype(MobileSubtype mobileSubtype);

        public abstract ConnectionInfo build();
    }
}
