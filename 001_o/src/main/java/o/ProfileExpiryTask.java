package o;

import android.content.Context;

import java.util.ArrayList;

/** Merges the given profiles again (another name the callers use for a {@link ProfileMerger} run). */
public class ProfileExpiryTask {
    private final ProfileMerger merger;

    public ProfileExpiryTask(Context context, ArrayList<? extends Profile> profiles, Integer logicVersion, Integer crc) {
        this.merger = new ProfileMerger(context, new ArrayList<Profile>(profiles), logicVersion, crc);
    }

    public void run() {
        merger.start();
    }

    public void elaborate() {
        merger.start();
    }

    public void apply() {
        merger.start();
    }
}
