package o;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/** Click handlers of the home screen's fragments. */
public final class ClickListeners {

    /** The device picture on the device info screen opens the system's device information. */
    public static final class DeviceInfoClickListener implements View.OnClickListener {
        private final DeviceInfoFragment fragment;

        public DeviceInfoClickListener(DeviceInfoFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(Settings.ACTION_DEVICE_INFO_SETTINGS);
            if (intent.resolveActivity(fragment.requireContext().getPackageManager()) != null) {
                fragment.startActivity(intent);
            }
        }
    }
}
