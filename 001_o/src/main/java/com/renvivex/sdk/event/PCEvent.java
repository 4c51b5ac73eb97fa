/*
 * Holds payload types for notifications that involve a connected PC: machine-lock QR codes, PC
 * status, an accelerated writing overlay, recorder status, USB unlock checks and raw command
 * bytes. As with the system events, each nested class is a public-field data carrier. Where a
 * private no-argument constructor is present, it forces callers to supply the payload.
 */
package com.renvivex.sdk.event;

import android.graphics.Rect;

import com.renvivex.sdk.interfaces.ISDKPcRemoteHelper;
import com.renvivex.sdk.model.SDKPCStatus;

public class PCEvent {

    private PCEvent(){
    }

    public static class GetMachineLockQRCodeData {

        private GetMachineLockQRCodeData() {
        }

        public GetMachineLockQRCodeData(String data) {
            this.qrCodeMessage = data;
        }

        public String qrCodeMessage;
    }

    public static class GetMachineLockQRCodeResult {

        private GetMachineLockQRCodeResult() {
        }

        /**
         * The result is a raw int whose values are not named in this class. The content string
         * travels alongside it unchanged.
         */
        public GetMachineLockQRCodeResult(int result, String content) {
            this.result = result;
            this.content = content;
        }

        public int result;
        public String content;
    }

    public static class NotifyPcStatusChanged {

        private NotifyPcStatusChanged() {
        }

        public NotifyPcStatusChanged(SDKPCStatus status) {
            this.pcStatus = status;
        }

        public SDKPCStatus pcStatus;
    }

    public static class AcceleratorStart {

        private AcceleratorStart() {
        }

        public AcceleratorStart(float brushWidth, int brushColor) {
            this.brushWidth = brushWidth;
            this.brushColor = brushColor;
        }

        /**
         * This chains to the two-argument form, so brush width and colour are set the same way in
         * both. The shorter form leaves singleWrite false, delay 0 and drawRect null.
         */
        public AcceleratorStart(float brushWidth, int brushColor, boolean singleWrite, int delay, Rect drawRect) {
            this(brushWidth, brushColor);
            this.singleWrite = singleWrite;
            this.delay = delay;
            this.drawRect = drawRect;
        }

        public float brushWidth;
        public int brushColor;

        public boolean singleWrite; // 多指轨迹隔离显示
        public int delay; // 轨迹删除延迟时间
        public Rect drawRect; // 设置在哪个区域书写
    }

    public static class AcceleratorStop {

        private AcceleratorStop() {
        }

        /**
         * The delay is stored unchecked, so zero or negative values pass through as given.
         */
        public AcceleratorStop(int cleanDelayMillis) {
            this.cleanDelayMillis = cleanDelayMillis;
        }

        public int cleanDelayMillis;
    }

    public static class AcceleratorExit {
    }

    public static class AcceleratorLaunch {
    }

    public static class RecorderMessage {

        private RecorderMessage() {
        }

        public RecorderMessage(ISDKPcRemoteHelper.SDKEasiRecorderStatus recorderStatus) {
            this.status = recorderStatus;
        }

        public ISDKPcRemoteHelper.SDKEasiRecorderStatus status;
    }

    public static class USBUnlockCheckResult {

        private USBUnlockCheckResult() {
        }

        /**
         * The result code and the user string are stored as passed. Either may describe a failure,
         * and nothing here interprets them.
         */
        public USBUnlockCheckResult(int result, String user) {
            this.result = result;
            this.user = user;
        }

        public int result;
        public String user;
    }

    public static class GetSendWakeUdpRequest {
    }

    public static class DetectPCSleep {
    }

    public static class DetectPCOff {
    }

    public static class SP20Command {

        private SP20Command() {
        }

        /**
         * The caller's array reference is kept without a copy, so any later change to that array
         * shows through mCommand.
         */
        public SP20Command(byte[] command) {
            this.mCommand = command;
        }

        public byte[] mCommand;
    }
}
