// Stand-in for the board vendor's OpenSDK (not served by any registry): marker of the objects that
// travel to the SDK service as JSON (commands, their parameters and enum types).
package com.renvivex.sdk.internal.model;

public interface SDKParsable {
}
