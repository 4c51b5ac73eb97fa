/*
 * Builds a device property named cellularNetworkType whose string value is read once, at
 * construction, from the telephony service's current network type. The integer type code is turned
 * into the matching TelephonyManager constant name, and codes outside the listed set give a null
 * string.
 */
package o;

import android.content.Context;
import android.telephony.TelephonyManager;

/** Reports the network type used by cellular interface. */
public final class NetworkTypeProperty extends DeviceProperty {
  /**
   * The network type is read here only, so the property holds a snapshot from construction and
   * does not follow later network changes.
   */
  public NetworkTypeProperty() {
    super("cellularNetworkType",
        new StringValue(getNetworkTypeForValue(
            ((TelephonyManager) AppContextHolder.getContext().getSystemService(
                Context.TELEPHONY_SERVICE)).getNetworkType())));
  }

  /**
   * Maps a network type code to its constant's name, e.g. NETWORK_TYPE_LTE gives
   * "NETWORK_TYPE_LTE"; codes not listed, including NETWORK_TYPE_UNKNOWN, reach the default.
   */
  private static String getNetworkTypeForValue(int value) {
    switch (value) {
      case TelephonyManager.NETWORK_TYPE_1xRTT:
        return "NETWORK_TYPE_1xRTT";
      case TelephonyManager.NETWORK_TYPE_CDMA:
        return "NETWORK_TYPE_CDMA";
      case TelephonyManager.NETWORK_TYPE_EDGE:
        return "NETWORK_TYPE_EDGE";
      case TelephonyManager.NETWORK_TYPE_EVDO_0:
        return "NETWORK_TYPE_EVDO_0";
      case TelephonyManager.NETWORK_TYPE_EVDO_A:
        return "NETWORK_TYPE_EVDO_A";
      case TelephonyManager.NETWORK_TYPE_EVDO_B:
        return "NETWORK_TYPE_EVDO_B";
      case TelephonyManager.NETWORK_TYPE_GPRS:
        return "NETWORK_TYPE_GPRS";
      case TelephonyManager.NETWORK_TYPE_HSDPA:
        return "NETWORK_TYPE_HSDPA";
      case TelephonyManager.NETWORK_TYPE_HSPA:
        return "NETWORK_TYPE_HSPA";
      case TelephonyManager.NETWORK_TYPE_HSPAP:
        return "NETWORK_TYPE_HSPAP";
      case TelephonyManager.NETWORK_TYPE_HSUPA:
        return "NETWORK_TYPE_HSUPA";
      case TelephonyManager.NETWORK_TYPE_IDEN:
        return "NETWORK_TYPE_IDEN";
      case TelephonyManager.NETWORK_TYPE_LTE:
        return "NETWORK_TYPE_LTE";
      // The literal 19 is matched by value rather than through a named constant.
      case 19:
        return "NETWORK_TYPE_LTE_CA";
      case TelephonyManager.NETWORK_TYPE_EHRPD:
        return "NETWORK_TYPE_EHRPD";
      case TelephonyManager.NETWORK_TYPE_UMTS:
        return "NETWORK_TYPE_UMTS";
      case TelephonyManager.NETWORK_TYPE_GSM:
        return "NETWORK_TYPE_GSM";
      case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
        return "NETWORK_TYPE_TD_SCDMA";
      case TelephonyManager.NETWORK_TYPE_IWLAN:
        return "NETWORK_TYPE_IWLAN";
      // Null, not a placeholder name, is what StringValue receives for any unlisted code.
      default:
        return null;
    }
  }
}
