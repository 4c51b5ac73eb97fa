package o;

import android.app.Activity;

/**
 * A kiosk screen that blocks the hardware keys. {@link Geofencing#getKioskForegroundState} looks for it
 * among the running tasks; nothing in this build starts it.
 */
public class BlockedHardwareKeysActivity extends Activity {
}
