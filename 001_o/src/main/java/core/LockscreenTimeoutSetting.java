package core;

import kotlin.NoWhenBranchMatchedException;

public final class LockscreenTimeoutSetting extends DeviceSetting {
    public LockscreenTimeoutSetting() {
        super("lockscreenTimeout", new LongSettingValue(readTimeoutSeconds()));
    }

    /**
     * Yields null when the read fails, so the setting then carries a null value.
     */
    private static Long readTimeoutSeconds() {
        Long l;
        Outcome outcome = DeviceSettingsReader.getInstance().readLockscreenTimeout();
        if (outcome instanceof Outcome.Failure) {
            l = null;
        } else if (outcome instanceof Outcome.Success) {
            l = (Long) outcome.value;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        // The timeout is read in milliseconds and reported in seconds
        return l != null ? Long.valueOf(l.longValue() / 1000) : null;
    }

    @Override
    public final String getKey() {
        return "lockscreenTimeout";
    }
}
