package core;

import android.content.Context;

/** Components of the installation steps the requirements screen hands on to. */
public class AppComponents {

    /** The activation-code step (status 2). */
    public static Class<?> getActivationActivity() {
        return o.QrActivity.class;
    }

    public static Context getAppContext() {
        return o.DeviceState.getContext();
    }
}
