package o;

import android.app.Activity;

/**
 * A kiosk screen that blocks multi-window use. {@link Geofencing#getKioskForegroundState} looks for it
 * among the running tasks; nothing in this build starts it.
 */
public class MultiWindowActivity extends Activity {
}
