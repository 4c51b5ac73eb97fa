package core;

import android.content.Context;

/** Another name the callers use for the check-in response processing ({@link o.ResponseHandler}). */
public class DeviceRegistration extends o.ResponseHandler {

    public DeviceRegistration(String response, Context context) {
        super(response, context);
    }
}
