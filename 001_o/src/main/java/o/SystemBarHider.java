package o;

import android.app.Activity;
import android.view.View;

/** Hides the status and navigation bars of a screen (immersive). */
public class SystemBarHider {

    public static void hide(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
