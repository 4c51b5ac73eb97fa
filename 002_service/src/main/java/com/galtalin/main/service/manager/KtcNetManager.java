package com.galtalin.main.service.manager;

import com.galtalin.main.service.interfaces.IKtcNetManager;

/**
 * Implements IKtcNetManager, which declares no methods; there is no instance accessor.
 */
public final class KtcNetManager implements IKtcNetManager{

}
