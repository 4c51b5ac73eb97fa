package o;

/**
 * Told when a task was cancelled.
 */
public interface getWifiAutoSwitchThreshold {
    void onCancel();
}
