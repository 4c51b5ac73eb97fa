// Stand-in for the board vendor's OpenSDK (not served by any registry): the Wi-Fi hotspot setup; no caller reads
// a member of it.
package com.renvivex.sdk.model;

public class SDKHotspotConfig {
}
