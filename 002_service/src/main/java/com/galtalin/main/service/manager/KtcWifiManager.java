/*
 * Wi-Fi manager stub: setting does nothing, and the query always reports WLAN closed.
 */
package com.galtalin.main.service.manager;

import com.galtalin.main.service.interfaces.IKtcWifiManeger;

public final class KtcWifiManager implements IKtcWifiManeger {
    @Override
    public void setWlanOpen(boolean isOpen) {
    }

    @Override
    public boolean isWlanOpen() {
        return false;
    }
}
