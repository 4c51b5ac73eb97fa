/*
 * Touch-lock restriction command. It reads the current lock state and calls device control only
 * when that state differs from the target. An unknown state (null) is recorded as a failure and
 * nothing changes. Otherwise the outcome is recorded as success.
 */
package o;

import android.content.Context;

public final class TouchLockCommand extends AbstractCommand implements MultiUserManager
{
    public TouchLockCommand(final Boolean b) {
        super(b);
    }
    
    @Override
    public final void turnOff(final Context context) {
        final Boolean locked = TouchLockStatus.isLocked();
        if (locked == null) {
            this.applyRestriction(context, true, null);
        }
        else {
            // Only a locked device gets unlocked. An already-unlocked one is left alone but is
            // still recorded as success.
            if (locked) {
                DeviceServices.deviceControl().setTouchLock(false);
            }
            this.applyRestriction(context, false, null);
        }
    }
    
    @Override
    public final void turnOn(final Context context) {
        final Boolean locked = TouchLockStatus.isLocked();
        if (locked == null) {
            this.applyRestriction(context, true, null);
        }
        else {
            // Mirrors turnOff: setTouchLock(true) is sent only when the current state is unlocked.
            if (!locked) {
                DeviceServices.deviceControl().setTouchLock(true);
            }
            this.applyRestriction(context, false, null);
        }
    }
    
    @Override
    public final void refresh(final Context context) {
        // Records success without reading or changing the lock.
        this.applyRestriction(context, false, null);
    }
    
    @Override
    public final String restrictionName() {
        return "touchLock";
    }
    
    @Override
    public final void read(final Context context) {
        androidx.activity.R.IconCompatParcelizer(this, context);
    }
}
