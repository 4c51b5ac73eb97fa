package com.galtalin.main.service.interfaces;

/**
 * Declares no methods; KtcBluetoothManager implements it with no members.
 */
public interface IKtcBluetoothManager {
	
}
