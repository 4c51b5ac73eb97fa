package o;

/**
 * Hands a pane's new state to the TV board's settings manager (setSettingsTouchable). The board's
 * manager is looked up by name; on a device without it nothing is sent.
 */
public class EventDispatcher {
    private static final String SETTINGS_MANAGER = "com.galtalin.main.service.manager.KtcSettingsManager";
    private static final EventDispatcher INSTANCE = new EventDispatcher();

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    /** The board's settings manager, or null. */
    static Object settingsManager() {
        try {
            return Class.forName(SETTINGS_MANAGER).getMethod("getInstance").invoke(null);
        } catch (Throwable e) {
            return null;
        }
    }

    /** touchable false blocks the pane, true frees it. */
    public void dispatch(NetworkType pane, boolean touchable) {
        Object manager = settingsManager();
        if (manager == null) {
            return;
        }
        try {
            manager.getClass().getMethod("setSettingsTouchable", String.class, boolean.class).invoke(manager, pane.key, touchable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
