package core;

import android.content.Context;

import java.util.ArrayList;

/** Another name the callers use for a {@link o.ProfileMerger} run ({@link o.ProfileExpiryTask}). */
public class ProfileApplier extends o.ProfileExpiryTask {

    public ProfileApplier(Context context, ArrayList<? extends o.Profile> profiles, Integer logicVersion, Integer crc) {
        super(context, profiles, logicVersion, crc);
    }
}
