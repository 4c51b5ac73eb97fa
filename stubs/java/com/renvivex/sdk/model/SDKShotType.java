// Stand-in for the board vendor's OpenSDK (not served by any registry): what a screen shot captures
// (the one constant the callers name).
package com.renvivex.sdk.model;

public enum SDKShotType {
    VIDEO_AND_OSD
}
