// Stand-in for the board vendor's OpenSDK (not served by any registry): the threads an
// OsEventBus subscriber can be called on.
package com.renvivex.sdk.eventbus;

public enum ThreadMode {
    MAIN,
    BACKGROUND
}
