/*
 * Copies four stored lock settings into LockController. For each setting that is present, it
 * compares the wanted state with the current one and calls the matching setter only when they
 * differ. The remote, touch and keypad lock flags are inverted into "enabled" values, while
 * bootLock is used unchanged. Each run posts itself again on the handler, so polling continues
 * until the handler's queue drops it.
 */
package o;

import android.os.Handler;

public final class LockStatePoller implements Runnable {
    /**
     * Must be set before run executes, because every run posts itself back to this handler.
     */
    public Handler handler;

    @Override
    public final void run() {
        Boolean remoteLock = SettingsReader.readBoolean(SettingsSourceProvider.get(), "remoteLock");
        Boolean touchLock = SettingsReader.readBoolean(SettingsSourceProvider.get(), "touchLock");
        Boolean keypadLock = SettingsReader.readBoolean(SettingsSourceProvider.get(), "keypadLock");
        Boolean bootLock = SettingsReader.readBoolean(SettingsSourceProvider.get(), "bootLock");
        if (remoteLock != null) {
            // A true lock means the feature should be off; for example, remoteLock=true gives
            // remoteEnabled=false, and if remote control is currently true,
            // setRemoteControlEnabled(false) is called.
            boolean remoteEnabled = !remoteLock.booleanValue();
            Boolean currentRemote = RemoteControlState.isEnabled();
            // An unknown current state (null) or a value that already matches leaves the
            // controller untouched.
            if (currentRemote != null && currentRemote.booleanValue() != remoteEnabled) {
                if (remoteEnabled) {
                    LockController.getInstance().setRemoteControlEnabled(true);
                } else {
                    LockController.getInstance().setRemoteControlEnabled(false);
                }
            }
        }
        if (touchLock != null) {
            boolean touchEnabled = !touchLock.booleanValue();
            Boolean currentTouch = TouchState.isEnabled();
            if (currentTouch != null && currentTouch.booleanValue() != touchEnabled) {
                if (touchEnabled) {
                    LockController.getInstance().setTouchEnabled(true);
                } else {
                    LockController.getInstance().setTouchEnabled(false);
                }
            }
        }
        if (keypadLock != null) {
            boolean keypadEnabled = !keypadLock.booleanValue();
            Boolean currentKeypad = KeypadState.isEnabled();
            if (currentKeypad != null && currentKeypad.booleanValue() != keypadEnabled) {
                if (keypadEnabled) {
                    LockController.getInstance().setKeypadEnabled(true);
                } else {
                    LockController.getInstance().setKeypadEnabled(false);
                }
            }
        }
        if (bootLock != null) {
            boolean bootLocked = bootLock.booleanValue();
            Boolean currentBoot = BootLockState.isLocked();
            // This is the same rule as the other three checks, written in negated form: act only
            // when the current state is known and differs.
            if (!(currentBoot == null || currentBoot.booleanValue() == bootLocked)) {
                if (bootLocked) {
                    LockController.getInstance().setBootLocked(true);
                } else {
                    LockController.getInstance().setBootLocked(false);
                }
            }
        }
        // Poll slowly while no lock setting is present at all
        if (remoteLock == null && touchLock == null && keypadLock == null && bootLock == null) {
            // 60000 ms is one minute; when any setting is present, the next check comes after 5000
            // ms, which is five seconds.
            this.handler.postDelayed(this, 60000);
        } else {
            this.handler.postDelayed(this, 5000);
        }
    }
}
