package o;

public final class enforcePwdChange$3 implements getWifiHotspotEnabledState<Void, Object> {
    /**
     * Always returns null. The task is read back only when its check reports false.
     */
    @Override
    public final Object write(removeKnoxCustomShortcutsFromHomeScreen<Void> task) {
        if (!task.MediaBrowserCompat$CustomActionResultReceiver()) {
            isInternalStorageEncrypted.read();
            task.read();
        }
        return null;
    }
}
