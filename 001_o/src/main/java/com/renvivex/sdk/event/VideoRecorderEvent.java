/*
 * Defines payload types for a video recorder's state, power and key input, plus bare markers for
 * lifecycle steps such as lock, unlock, booting, started and paused. A single KeyEventType enum
 * separates short presses from long presses, and both the function-key and lock-key events use it.
 * The PowerOff class here is separate from OSEvent.PowerOff, so code using both must qualify the
 * name.
 */
package com.renvivex.sdk.event;

import com.renvivex.sdk.interfaces.ISDKVideoRecorderHelper;

public class VideoRecorderEvent {

    private VideoRecorderEvent() {
    }

    public static class RecorderStateChanged {

        private RecorderStateChanged() {
        }

        /**
         * The isScreenLocked flag is stored under the shorter field name isLocked, alongside the
         * recorder state.
         */
        public RecorderStateChanged(ISDKVideoRecorderHelper.SDKVideoRecorderState state,
                                    boolean isScreenLocked) {
            this.state = state;
            this.isLocked = isScreenLocked;
        }

        public ISDKVideoRecorderHelper.SDKVideoRecorderState state;
        public boolean isLocked;
    }

    public static class PowerStateChanged {

        private PowerStateChanged() {
        }

        /**
         * This reuses the recorder state enum for the power state, so the same set of values
         * serves both this event and RecorderStateChanged.
         */
        public PowerStateChanged(ISDKVideoRecorderHelper.SDKVideoRecorderState state) {
            this.state = state;
        }

        public ISDKVideoRecorderHelper.SDKVideoRecorderState state;
    }

    public enum KeyEventType {
        SHORT_PRESS, LONG_PRESS
    }

    public static class FunctionKeyPressed {

        private FunctionKeyPressed() {
        }

        /**
         * The press type is stored as given. LockKeyPressed below has the same shape, so only the
         * class tells the two keys apart.
         */
        public FunctionKeyPressed(KeyEventType eventType) {
            this.keyEvent = eventType;
        }

        public KeyEventType keyEvent;
    }

    public static class LockKeyPressed {

        private LockKeyPressed() {
        }

        public LockKeyPressed(KeyEventType eventType) {
            this.keyEvent = eventType;
        }

        public KeyEventType keyEvent;
    }

    public static class PowerOff {
    }

    public static class Finish {
    }

    public static class Lock {
    }

    public static class Unlock {
    }

    public static class Booting {
    }

    public static class Booted {
    }

    public static class Started {
    }

    public static class Paused {
    }
}
