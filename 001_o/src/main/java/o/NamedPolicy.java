/*
 * Policy known only by the name it is built with. apply, remove and reset do no work of their own
 * and just pass to reportStatus, with the flag true only for reset.
 */
package o;

import android.content.Context;
import android.content.Intent;

public final class NamedPolicy implements Policy {
    private String name;

    @Override
    public final void apply(Context context) {
        reportStatus(context, false, (String) null);
    }

    @Override
    public final String getKey() {
        return this.name;
    }

    @Override
    public final void reset(Context context) {
        reportStatus(context, true, (String) null);
    }

    @Override
    public final void remove(Context context) {
        reportStatus(context, false, (String) null);
    }

    // Intents are not handled by this policy.
    @Override
    public final void onIntent(Intent intent) {
    }

    @Override
    public final void reportStatus(Context context, boolean flag, String message) {
        // Every call from this class passes a null message.
        androidx.activity.R.write(this, context, flag, message);
    }

    public NamedPolicy(String name) {
        this.name = name;
    }
}
