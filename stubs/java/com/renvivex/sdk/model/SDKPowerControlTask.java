// Stand-in for the board vendor's OpenSDK (not served by any registry): a scheduled power task,
// when the board powers on and when it powers off; either side may be null.
package com.renvivex.sdk.model;

public class SDKPowerControlTask {
    public SDKTimeTable powerOnTime;
    public SDKTimeTable powerOffTime;

    private SDKPowerControlTask() {
    }

    public SDKPowerControlTask(SDKTimeTable powerOnTime, SDKTimeTable powerOffTime) {
        this.powerOnTime = powerOnTime;
        this.powerOffTime = powerOffTime;
    }
}
