/*
 * Groups six event types, each carrying one boolean state for a kind of lock: menu, power, button,
 * IR, keypad and child. Each nested class hides its no-argument constructor, so an event can only
 * be built with a state given. The public constructor chains to the hidden one before storing the
 * value. The field stays public and can still be changed afterwards.
 */
package com.renvivex.sdk.event;

/**
 * LockEvent
 **/
public class LockEvent {
    /**
     * The outer class only serves as a namespace and cannot be instantiated.
     */
    private LockEvent() {
    }

    /**
     * 监听菜单锁
     */
    public static class MenuLockChanged {
        private MenuLockChanged() {
        }

        public MenuLockChanged(boolean isLockEnabled) {
            this();this.isLockEnabled = isLockEnabled;
        }

        public boolean isLockEnabled;
    }

    /**
     * 监听电源锁
     */
    public static class PowerLockChanged {
        private PowerLockChanged() {
        }

        public PowerLockChanged(boolean isLockEnabled) {
            this();this.isLockEnabled = isLockEnabled;
        }

        public boolean isLockEnabled;
    }

    /**
     * 监听按键锁
     */
    public static class ButtonLockChanged {
        private ButtonLockChanged() {
        }

        public ButtonLockChanged(boolean isLockEnabled) {
            this();this.isLockEnabled = isLockEnabled;
        }

        /**
         * The false initializer runs before the constructor body, so the value passed to the
         * public constructor always replaces it.
         */
        public boolean isLockEnabled = false;
    }

    /**
     * 监听红外锁
     */
    public static class IrLockChanged {
        private IrLockChanged() {
        }

        public IrLockChanged(boolean isLockEnabled) {
            this();this.isLockEnabled = isLockEnabled;
        }
        public boolean isLockEnabled;
    }

    /**
     * 监听键盘锁的变化
     */
    public static class KeyPadLockStateChanged {
        private KeyPadLockStateChanged() {
        }

        public KeyPadLockStateChanged(boolean isLockEnabled) {
            this();this.isLockEnabled = isLockEnabled;
        }

        /**
         * 锁的状态
         */
        public boolean isLockEnabled;
    }

    /**
     * 儿童锁状态发生改变
     */
    public static class ChildLockStateChanged {
        public ChildLockStateChanged(boolean isLockEnabled) {
            this();this.isLockEnabled = isLockEnabled;
        }

        private ChildLockStateChanged() {
        }

        /**
         * 儿童锁锁的状态
         */
        public boolean isLockEnabled;
    }
}
