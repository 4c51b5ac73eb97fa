package com.galtalin.main.service.interfaces;

import com.galtalin.main.service.callbacks.KtcSourceChangeCallback;

public interface IKtcSourceManager {
	void setSourceName(int source, String sourceName);
	String getSourceName(int source);
	
	/**
	 * Lock and priority flags travel as int rather than boolean, unlike setAutoSourceSwitchEnable,
	 * and their getters return them in the same int form.
	 */
	void setSourceLock(int source, int isLock);
	int  getSourceLock(int source);
	void resetDefaultSourceName(int source);
	void resetAllDefaultSourceName();
	String getDefaultSourceName(int source);
	void   setAutoSourceSwitchEnable(boolean enable);
	boolean getAutoSourceSwitchEnable();
	void setSourcePriority(int source, int enable);
	int  getSourcePriority(int source);
	void setNoSignalShutdown(int time);
	int  getNoSignalShutdown();
	void setBootSource(int source);
	int getBootSource();
	
	void registerChangeListener(KtcSourceChangeCallback changeListener);
	void unRegisterChangeListener();
	
}
