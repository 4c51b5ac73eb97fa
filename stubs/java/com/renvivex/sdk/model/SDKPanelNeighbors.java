// Stand-in for the board vendor's OpenSDK (not served by any registry): the panels next to this one
// in a video wall; no caller reads a member of it.
package com.renvivex.sdk.model;

public class SDKPanelNeighbors {
}
