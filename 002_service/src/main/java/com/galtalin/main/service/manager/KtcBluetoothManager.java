package com.galtalin.main.service.manager;

import com.galtalin.main.service.interfaces.IKtcBluetoothManager;

/**
 * Unlike the other managers it has no getInstance, only the implicit public constructor.
 */
public final class KtcBluetoothManager implements IKtcBluetoothManager {
    
}
