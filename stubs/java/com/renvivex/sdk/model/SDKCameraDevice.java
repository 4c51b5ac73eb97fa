// Stand-in for the board vendor's OpenSDK (not served by any registry): a camera attached to the board; no caller reads
// a member of it.
package com.renvivex.sdk.model;

public class SDKCameraDevice {
}
