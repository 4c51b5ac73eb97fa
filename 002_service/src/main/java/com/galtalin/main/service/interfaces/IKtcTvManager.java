package com.galtalin.main.service.interfaces;

public interface IKtcTvManager {

	public void setInputSource(int value);
	public int  getCurrentInputSource();
	public void setNoSignalShutdownTime(int time);
	public int  getNoSignalShutdownTime();
	public void setHdmioutSwitch(int value);
	public int  getHdmioutSwitch();
	public int getCurrentTvInputSource();
	
	public long getNoSignalShutdownTimeByMilliseconds();
	public int  getNoSignalShutdownTimeByMode();
	
	/**
	 * The setter takes a boolean but getHdmioutMute returns an int, so callers must compare the
	 * result against a value.
	 */
	public void setHdmioutMute(boolean isMute);
	public int  getHdmioutMute();
	
	public void startRootActivity(int currentSource,int sourceType);
	
	public void setSourceType(int sourceType);
	
	public int  getSourceType();

    public void sendNosignalChangeBroadcast();
}
