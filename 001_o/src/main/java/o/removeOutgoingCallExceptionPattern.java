package o;

import android.content.Context;

import java.util.ArrayList;

/** The original (obfuscated) name of {@link ProfileMerger}: write() starts the merge. */
public final class removeOutgoingCallExceptionPattern {
    private final ProfileMerger merger;

    @SuppressWarnings("unchecked")
    public removeOutgoingCallExceptionPattern(Context context, ArrayList<? extends Profile> profiles, Integer logicVersion, Integer crc) {
        // The list is handed on by reference, as ProfileMerger keeps it.
        this.merger = new ProfileMerger(context, (ArrayList<Profile>) profiles, logicVersion, crc);
    }

    public final void write() {
        merger.start();
    }
}
