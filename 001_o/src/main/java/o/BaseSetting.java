package o;

import android.content.Context;

/** A Boolean setting applied as the agent's admin; report answers the restriction queue. */
public abstract class BaseSetting extends BooleanPolicy {
    protected BaseSetting(Boolean value) {
        super(value);
    }

    public void report(Context context, boolean failed, String message) {
        reportResult(context, failed, message);
    }
}
