package core;

import android.content.Context;

import java.util.ArrayList;

/** Another name the callers use for a {@link o.ProfileMerger} run ({@link o.ProfileExpiryTask}). */
public class ProfileElaborator extends o.ProfileExpiryTask {

    public ProfileElaborator(Context context, ArrayList<? extends o.Profile> profiles, Integer logicVersion, Integer crc) {
        super(context, profiles, logicVersion, crc);
    }
}
