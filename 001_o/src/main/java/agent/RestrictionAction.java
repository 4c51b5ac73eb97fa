package agent;

import android.content.Context;

/** A Boolean restriction action; finish answers the restriction queue with its result. */
public abstract class RestrictionAction extends o.BooleanPolicy {
    protected RestrictionAction(Boolean value) {
        super(value);
    }

    public void finish(Context context, boolean failed, String message) {
        reportResult(context, failed, message);
    }
}
