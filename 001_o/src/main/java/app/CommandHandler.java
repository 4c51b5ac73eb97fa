package app;

import android.content.Context;

import org.json.JSONArray;

import o.PrefsStore;
import o.SettingHandler;

/**
 * A power-management knob set applied through the Cvte board SDK, with the steps of
 * {@link SettingHandler} under the names this board's handler uses: write(Integer) takes the
 * no-signal shutdown time when the knob set gives one, read(JSONArray) the schedules, and
 * write(code, message) reports a failed step.
 */
public abstract class CommandHandler extends SettingHandler {

    protected CommandHandler(Context context, String payload) {
        super(context, payload);
    }

    protected abstract void write(Integer value);

    protected abstract void read(JSONArray values);

    @Override
    protected final void applyValue(Integer value) {
        if (value != null) {
            write(value);
        }
    }

    @Override
    protected final void applyJson(JSONArray values) {
        read(values == null ? new JSONArray() : values);
    }

    protected final void write(int code, String message) {
        reportError(code, message);
    }

    protected final Context write() {
        return getContext();
    }

    /**
     * The board's power tasks are all cleared while the agent has kept no task ids of its own, so
     * tasks set before the agent managed the board do not stay.
     */
    protected boolean shouldClearTasks() {
        return PrefsStore.getString(getContext(), "IxlabexAgentPrefs", "savedPowerSchedulesIds").isEmpty();
    }

    /** The Cvte SDK has no panel setting for the user's power-off times. */
    @Override
    protected void publishPrimaryState() {
        if (primaryEnabled) {
            reportError(7, "Not supported.");
        }
    }

    /** The Cvte SDK has no panel setting for the user's power-on times. */
    @Override
    protected void publishSecondaryState() {
        if (secondaryEnabled) {
            reportError(7, "Not supported.");
        }
    }
}
