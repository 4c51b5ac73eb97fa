package o;

import android.content.Context;
import android.content.Intent;

/**
 * Base of the Boolean restriction policies: holds the value (true allows, false disallows, null
 * restores the default) and answers the restriction queue with the policy's result.
 */
public abstract class BooleanPolicy implements ValuePolicy {
    private Boolean value;

    protected BooleanPolicy(Boolean value) {
        this.value = value;
    }

    @Override
    public Boolean getValue() {
        return value;
    }

    /** The value is the PARAM of a restrictionCommand. */
    public void onIntent(Intent intent) {
        Object param = intent.getExtras() == null ? null : intent.getExtras().get("PARAM");
        value = param instanceof Boolean ? (Boolean) param : null;
    }

    /** The result, to the restriction queue (ERROR and RESTRICTION_NAME) like a policy rule's. */
    @Override
    public void reportResult(Context context, boolean failed, String message) {
        if (failed) {
            android.util.Log.w("BooleanPolicy", policyName() + " failed: " + message);
        }
        Intent intent = new Intent("restrictionInternalQueueBroadcast");
        intent.setPackage(context.getPackageName());
        intent.putExtra("ERROR", failed);
        intent.putExtra("RESTRICTION_NAME", policyName());
        context.sendBroadcast(intent);
    }

    public void reportStatus(Context context, boolean failed, String message) {
        reportResult(context, failed, message);
    }

    public void sendResult(Context context, boolean failed, String message) {
        reportResult(context, failed, message);
    }

    public void reportState(Context context, boolean failed, String message) {
        reportResult(context, failed, message);
    }

    public void updateState(Context context, boolean failed, String message) {
        reportResult(context, failed, message);
    }

    public void onRuleApplied(Context context, boolean failed, String message) {
        reportResult(context, failed, message);
    }

    public void notifyStateChanged(Context context, boolean failed, String message) {
        reportResult(context, failed, message);
    }
}
