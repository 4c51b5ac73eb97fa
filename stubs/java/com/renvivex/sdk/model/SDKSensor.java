// Stand-in for the board vendor's OpenSDK (not served by any registry): a board sensor; no caller reads
// a member of it.
package com.renvivex.sdk.model;

public class SDKSensor {
}
