// Stand-in for the board vendor's OpenSDK (not served by any registry): the account login state; no caller reads
// a member of it.
package com.renvivex.sdk.model;

public class SDKAmsLoginStatus {
}
