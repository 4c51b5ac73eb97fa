package core;

import android.content.Context;
import android.content.Intent;

/**
 * A device policy that applies itself when the agent is the device owner and reports its result
 * through {@code androidx.activity.R.write} to the restriction queue.
 */
public interface Policy {

    void apply(Context context);

    void report(Context context, boolean failed, String message);

    /** Reports the policy as failed. */
    void remove(Context context);

    /** Reports the policy as done. */
    void verify(Context context);

    void onIntent(Intent intent);

    String getKey();
}
