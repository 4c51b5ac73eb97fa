package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * A payload command applied as the agent's admin: execute runs it (androidx.activity.R), apply
 * does the work, runCommand reports the result; undo reports it failed, cancel as done.
 */
public interface PolicyCommand {
    void execute(Context context);

    void apply(Context context, DevicePolicyManager manager, ComponentName admin);

    void runCommand(Context context, boolean failed, String message);

    void handleIntent(Intent intent);

    void undo(Context context);

    void cancel(Context context);

    String getName();

    boolean isSupported();

    boolean isPersistent();

    boolean needsRestart();

    boolean isDangerous();

    boolean requiresNetwork();
}
