// Stand-in for the board vendor's OpenSDK (not served by any registry): the tool bar state. Callers
// use it by ordinal only and name no constant: hidden or shown.
package com.renvivex.sdk.model;

public enum SDKToolBarState {
    HIDDEN,
    SHOWN
}
