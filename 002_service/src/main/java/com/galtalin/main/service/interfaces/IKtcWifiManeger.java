package com.galtalin.main.service.interfaces;

/**
 * The name is spelled Maneger; implementers and callers must use this exact spelling.
 */
public interface IKtcWifiManeger {
	// 获得无线网络状态
	public boolean isWlanOpen();
	// 打开或关闭无线
    public void setWlanOpen(boolean isOpen);

}
