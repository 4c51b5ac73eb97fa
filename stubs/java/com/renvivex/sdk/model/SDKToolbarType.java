// Stand-in for the board vendor's OpenSDK (not served by any registry): the tool bar type. Callers
// list values() and name no constant: none, side bar or floating bar.
package com.renvivex.sdk.model;

public enum SDKToolbarType {
    NONE,
    SIDE_BAR,
    FLOAT_BAR
}
