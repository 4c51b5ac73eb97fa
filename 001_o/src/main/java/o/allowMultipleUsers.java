package o;

import android.content.Context;

/** A Boolean user-restriction rule; IconCompatParcelizer(context, failed, message) reports it. */
public abstract class allowMultipleUsers extends BooleanPolicy {
    protected allowMultipleUsers(Boolean value) {
        super(value);
    }

    public void IconCompatParcelizer(Context context, boolean failed, String message) {
        reportResult(context, failed, message);
    }
}
