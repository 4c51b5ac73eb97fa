package com.galtalin.main.service.interfaces;

/**
 * Declares no methods; KtcNetManager implements it with no members.
 */
public interface IKtcNetManager {

}
