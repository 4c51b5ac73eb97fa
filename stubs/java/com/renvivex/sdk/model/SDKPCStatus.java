// Stand-in for the board vendor's OpenSDK (not served by any registry): the state of the built-in PC
// module (constants as the callers name them).
package com.renvivex.sdk.model;

public enum SDKPCStatus {
    NO_PC,
    OFF,
    ON,
    HIBERNATE,
    SLEEP
}
