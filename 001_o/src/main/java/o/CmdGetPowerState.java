/*
 * Runs as a ContextTask that, when started through read, compares a Boolean taken from state with
 * the stored flag. It sends a status update only when they match, then completes. read, write and
 * finish all end in complete, passing false, true and false, and complete hands the task and its
 * arguments to androidx.activity.R.write. A static helper also reports display orientation.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.WindowManager;

public final class CmdGetPowerState implements ContextTask {
    private String name;
    public Boolean read;
    private StateProvider state;

    public CmdGetPowerState() {
    }

    /**
     * Returns 3 for a square display, 1 when width is less than height, and 2 otherwise; for
     * example, 1080 by 1920 gives 1.
     */
    public static int getOrientation(Context context) {
        Display defaultDisplay = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
        if (defaultDisplay.getWidth() == defaultDisplay.getHeight()) {
            return 3;
        }
        return defaultDisplay.getWidth() < defaultDisplay.getHeight() ? 1 : 2;
    }

    /**
     * The no-argument constructor leaves name, state and read null, so read then sends no update
     * because expected is null.
     */
    public CmdGetPowerState(String name, StateProvider state, Boolean read) {
        this.name = name;
        this.state = state;
        this.read = read;
    }

    @Override // app.ContextTask
    public final void read(Context context) {
        CmdSetNoSignalCallbackTimeout cmdSetNoSignalCallbackTimeout = new CmdSetNoSignalCallbackTimeout(this.state);
        Boolean current = cmdSetNoSignalCallbackTimeout.read();
        Boolean expected = this.read;
        // Only reported when the stored flag is the same instance as the current one
        if (!(expected == null || current == null || expected != current)) {
            // A stored TRUE sends CmdSetPictureProperty's value with false, and a stored FALSE
            // sends StateCheck's value with true.
            if (expected.booleanValue()) {
                CmdSetPictureProperty cmdSetPictureProperty = new CmdSetPictureProperty(this.state);
                StatusManager.getInstance().update(cmdSetPictureProperty.read, false);
            } else {
                StateCheck stateCheck = new StateCheck(this.state);
                StatusManager.getInstance().update(stateCheck.write, true);
            }
        }
        // Runs whether or not an update was sent, so read always completes with flag false.
        complete(context, false, null);
    }

    @Override // app.ContextTask
    public final void complete(Context context, boolean flag, String message) {
        androidx.activity.R.write(this, context, flag, message);
    }

    @Override // app.ContextTask
    public final void write(Context context) {
        complete(context, true, null);
    }

    @Override // app.ContextTask
    public final void finish(Context context) {
        complete(context, false, null);
    }

    @Override // app.ContextTask
    public final String getName() {
        return this.name;
    }

    @Override // app.ContextTask
    public final void onIntent(Intent intent) {
    }
}
