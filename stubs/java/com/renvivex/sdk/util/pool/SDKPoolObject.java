// Stand-in for the board vendor's OpenSDK (not served by any registry): an object that
// can be recycled into a pool once it has been sent.
package com.renvivex.sdk.util.pool;

public interface SDKPoolObject {

    /**
     * Hands the object back for reuse; called after it has been sent.
     */
    void recycle();

    /**
     * Drops what the object holds.
     */
    void clear();
}
