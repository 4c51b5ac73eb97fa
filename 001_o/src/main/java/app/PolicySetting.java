package app;

/** A Boolean policy setting (true allows, false disallows, null restores the default). */
public abstract class PolicySetting extends o.BooleanPolicy {
    protected PolicySetting(Boolean value) {
        super(value);
    }
}
