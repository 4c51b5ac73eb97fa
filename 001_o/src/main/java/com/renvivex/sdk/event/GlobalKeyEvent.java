/*
 * Holds a plain, mutable copy of the ten values that make up an Android KeyEvent. parseKeyEvent
 * fills every field from a given event, the getters and setters read or change single values, and
 * dumpKeyEvent builds a new KeyEvent from the current values. A parse followed by a dump therefore
 * gives an event with the same values. Before any parse or set, every field is zero.
 */
package com.renvivex.sdk.event;

import android.view.KeyEvent;

/**
 * GlobalKeyEvent
 **/
public class GlobalKeyEvent {
    private int mDeviceId;  /* 设备ID，用来唯一标识设备类型，因此不同设备的ID是不同的*/
    private int mSource;    /* 设备源*/
    private int mMetaState; /* 虚功能键的状态，常见如Shift等*/
    private int mAction;    /* 描述触发该方法的行为*/
    private int mKeyCode;   /* 按键的整型值*/
    private int mScanCode;  /* 按键的底层设备扫码*/
    private int mRepeatCount;   /* 计算长按事件时该键被按下重复发送的次数 */
    private int mFlags; /* 可以由window设置*/
    private long mDownTime; /* 该键最初点击按下的时间*/
    private long mEventTime;    /* 当前点击事件发生的时间*/

    /**
     * 解析keyEvent的所有类型，并与本类进行匹配
     * @param keyEvent Android
     */
    public void parseKeyEvent(KeyEvent keyEvent) {
        // All ten fields are overwritten, so no value from an earlier event survives a second
        // call.
        this.mDeviceId = keyEvent.getDeviceId();
        this.mSource = keyEvent.getSource();
        this.mMetaState = keyEvent.getMetaState();
        this.mAction = keyEvent.getAction();
        this.mKeyCode = keyEvent.getKeyCode();
        this.mScanCode = keyEvent.getScanCode();
        this.mRepeatCount = keyEvent.getRepeatCount();
        this.mFlags = keyEvent.getFlags();
        this.mDownTime = keyEvent.getDownTime();
        this.mEventTime = keyEvent.getEventTime();
    }

    /**
     * 返回Android的{@link KeyEvent}类型给Android;
     * @return Android自带的KeyEvent
     */
    public KeyEvent dumpKeyEvent() {
        // The arguments follow the order of KeyEvent's ten-value constructor (down time, event
        // time, action, key code, repeat count, meta state, device id, scan code, flags, source),
        // which differs from the field order. Each call returns a new object. With every field
        // still zero, the result has action 0 (ACTION_DOWN) and key code 0 (KEYCODE_UNKNOWN).
        return new KeyEvent(mDownTime, mEventTime, mAction, mKeyCode, mRepeatCount,
                mMetaState, mDeviceId, mScanCode, mFlags, mSource);
    }

    public int getDeviceId() {
        return mDeviceId;
    }

    /**
     * Setters change only this copy; a KeyEvent sees the change only through a later dumpKeyEvent
     * call.
     */
    public void setDeviceId(int deviceId) {
        this.mDeviceId = deviceId;
    }

    public int getSource() {
        return mSource;
    }

    public void setSource(int source) {
        this.mSource = source;
    }

    public int getMetaState() {
        return mMetaState;
    }

    public void setMetaState(int metaState) {
        this.mMetaState = metaState;
    }

    public int getAction() {
        return mAction;
    }

    public void setAction(int action) {
        this.mAction = action;
    }

    public int getKeyCode() {
        return mKeyCode;
    }

    public void setKeyCode(int keyCode) {
        this.mKeyCode = keyCode;
    }

    public int getScanCode() {
        return mScanCode;
    }

    public void setScanCode(int scanCode) {
        this.mScanCode = scanCode;
    }

    public int getRepeatCount() {
        return mRepeatCount;
    }

    public void setRepeatCount(int repeatCount) {
        this.mRepeatCount = repeatCount;
    }

    public int getFlags() {
        return mFlags;
    }

    public void setFlags(int flags) {
        this.mFlags = flags;
    }

    public long getDownTime() {
        return mDownTime;
    }

    public void setDownTime(long downTime) {
        this.mDownTime = downTime;
    }

    public long getEventTime() {
        return mEventTime;
    }

    public void setEventTime(long eventTime) {
        this.mEventTime = eventTime;
    }

    /**
     * 将对象以字符串的形式返回 <br>
     *
     * @return 该对象字串符表现形式
     */
    @Override
    public String toString() {
        // Flags and source print in hex without padding, so flags of 8 appear as flags=0x8; the
        // other values print in decimal.
        return "KeyEvent { " + "action=" + mAction + ", keyCode=" + mKeyCode + ", scanCode="
                + mScanCode + ", metaState=" + mMetaState + ", flags=0x"
                + Integer.toHexString(mFlags) + ", repeatCount=" + mRepeatCount + ", eventTime="
                + mEventTime + ", downTime=" + mDownTime + ", deviceId=" + mDeviceId + ", source=0x"
                + Integer.toHexString(mSource) + " }";
    }
}
