package o;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import common.LostModeSoundPlayer;

/** Click listeners of the support screen's tiles and banners. */
public class SupportListeners {

    /** Opens the device's Wi-Fi settings. */
    public static final class WifiRestrictionClickListener implements View.OnClickListener {
        private final SupportFragment fragment;
        private final Context context;

        public WifiRestrictionClickListener(SupportFragment fragment, Context context) {
            this.fragment = fragment;
            this.context = context;
        }

        @Override
        public void onClick(View v) {
            if (fragment.busy) {
                return;
            }
            Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
            if (SupportFragment.canResolve(context, intent)) {
                fragment.startActivity(intent);
            } else {
                Toast.makeText(context, 2131689555, Toast.LENGTH_LONG).show();
            }
        }
    }

    public static final class Sound {

        /** Stops the lost-mode sound; the player's stop tells the screen, which takes the banner down. */
        public static final class StopSoundClickListener implements View.OnClickListener {
            private final SupportFragment fragment;
            private final Context context;

            public StopSoundClickListener(SupportFragment fragment, Context context) {
                this.fragment = fragment;
                this.context = context;
            }

            @Override
            public void onClick(View v) {
                LostModeSoundPlayer.stop(context);
            }
        }
    }
}
