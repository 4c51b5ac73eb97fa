/*
 * Parses a power settings JSON object once, in the constructor, into optional fields that
 * applySettings hands to subclass hooks. The auto standby time is the exception: it is written to
 * DeviceSettings during construction. applySettings fixes the order: beginExecution, the shutdown
 * time hook, the schedules hook, two optional hooks, then getUpdateDNSStatus.
 */
package agent;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class PowerSettingsCommand extends JsonCommand {
    /**
     * Null means the key was absent or JSON null, and getClearScheduledPowerTasks maps null to
     * false.
     */
    private Boolean clearScheduledPowerTasks;
    protected boolean enablePowerOffScheduling;
    protected boolean enablePowerOnScheduling;
    /**
     * noSignalShutdownTime and schedules stay null when absent or JSON null and are passed on as
     * null, so the abstract hooks must accept null.
     */
    private Integer noSignalShutdownTime;
    private JSONArray schedules;

    protected abstract void applySchedules(JSONArray schedules);

    protected abstract void applyShutdownTime(Integer shutdownTime);

    @Override
    public final int getType() {
        return 16;
    }

    protected void onSchedulesApplied() {
    }

    protected void onSettingsApplied() {
    }

    public PowerSettingsCommand(Context context, String json) {
        super(context, json);
        this.clearScheduledPowerTasks = null;
        this.noSignalShutdownTime = null;
        this.schedules = null;
        this.enablePowerOnScheduling = false;
        this.enablePowerOffScheduling = false;
        // All keys are read in order inside one try. A JSONException, such as a non-numeric
        // noSignalShutdownTime, skips every later key, which keeps the defaults set above, while
        // earlier fields keep their parsed values.
        try {
            boolean hasPowerOnFlag = false;
            boolean hasClearFlag = getSettings().has("clearScheduledPowerTasks") && !getSettings().isNull("clearScheduledPowerTasks");
            if (hasClearFlag) {
                // optBoolean gives false for a non-boolean value instead of throwing.
                this.clearScheduledPowerTasks = Boolean.valueOf(getSettings().optBoolean("clearScheduledPowerTasks"));
            }
            boolean hasShutdownTime = getSettings().has("noSignalShutdownTime") && !getSettings().isNull("noSignalShutdownTime");
            if (hasShutdownTime) {
                this.noSignalShutdownTime = Integer.valueOf(getSettings().getInt("noSignalShutdownTime"));
            }
            boolean hasSchedules = getSettings().has("schedules") && !getSettings().isNull("schedules");
            if (hasSchedules) {
                this.schedules = getSettings().getJSONArray("schedules");
            }
            boolean hasAutoStandbyTime = getSettings().has("autoStandbyTime") && !getSettings().isNull("autoStandbyTime");
            if (hasAutoStandbyTime) {
                Integer autoStandbyTime = Integer.valueOf(getSettings().getInt("autoStandbyTime"));
                final StandbyTimes converter = StandbyTimes.INSTANCE;
                // -1 switches auto standby off
                int index = StandbyTimes.toIndex(autoStandbyTime);
                if (index == -1) {
                    AutoStandbyEnabled standbyEnabled = new AutoStandbyEnabled(false);
                    DeviceSettings.getInstance().setAutoStandbyEnabled(standbyEnabled.value);
                } else {
                    // Any other index enables standby first and is then stored as the timeout.
                    AutoStandbyEnabled standbyEnabled2 = new AutoStandbyEnabled(true);
                    DeviceSettings.getInstance().setAutoStandbyEnabled(standbyEnabled2.value);
                    AutoStandbyTimeout standbyTimeout = new AutoStandbyTimeout(index);
                    DeviceSettings.getInstance().setAutoStandbyTimeout(standbyTimeout.value);
                }
            }
            if (getSettings().has("enablePowerOnSchedulingInSetting") && !getSettings().isNull("enablePowerOnSchedulingInSetting")) {
                hasPowerOnFlag = true;
            }
            if (hasPowerOnFlag) {
                this.enablePowerOnScheduling = getSettings().getBoolean("enablePowerOnSchedulingInSetting");
            }
            if (getSettings().has("enablePowerOffSchedulingInSetting") && !getSettings().isNull("enablePowerOffSchedulingInSetting")) {
                this.enablePowerOffScheduling = getSettings().getBoolean("enablePowerOffSchedulingInSetting");
            }
        } catch (JSONException e) {
        }
    }

    /**
     * BasicPowerSettingsCommand's hooks also call getUpdateDNSStatus, so with that subclass it
     * runs three times per call.
     */
    public final void applySettings() {
        beginExecution();
        applyShutdownTime(this.noSignalShutdownTime);
        applySchedules(this.schedules);
        onSchedulesApplied();
        onSettingsApplied();
        getUpdateDNSStatus();
    }

    protected final boolean getClearScheduledPowerTasks() {
        Boolean value = this.clearScheduledPowerTasks;
        if (value != null) {
            return value.booleanValue();
        }
        return false;
    }
}
