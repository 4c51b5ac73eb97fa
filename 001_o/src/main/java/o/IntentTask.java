package o;

/** Another name the callers use for the command interface {@link KioskSetting}. */
public interface IntentTask extends KioskSetting {
}
