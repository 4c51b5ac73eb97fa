package com.galtalin.main.service.interfaces;

import com.galtalin.main.service.callbacks.KtcDisplayChangeCallback;

public interface IKtcDisplayManager {
    public void setBrightness(int brightness);
    public void setBacklightValues(int backlight);
    public int  getBacklightValues();
    public void startAutoBacklightHandler();
    public void stopAutoBacklightHandler();
    public void setAutoBacklightEnable(boolean enable, boolean isByCustmor);
    public boolean getAutoBacklightEnable();
    
    public void registerChangeListener(KtcDisplayChangeCallback changeListener);
    /**
     * Takes no argument, so one callback added through registerChangeListener cannot be removed by
     * itself.
     */
    public void unRegisterChangeListener();
}
