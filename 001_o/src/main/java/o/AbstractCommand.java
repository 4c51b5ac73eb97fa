package o;

import android.content.Context;

/** Base of the Boolean restriction commands: the value, and the result to the restriction queue. */
public abstract class AbstractCommand extends BooleanPolicy {

    protected AbstractCommand(Boolean value) {
        super(value);
    }

    public void applyRestriction(Context context, boolean failed, String message) {
        reportResult(context, failed, message);
    }
}
