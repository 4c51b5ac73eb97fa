package o;

import android.content.Context;

/** The original (obfuscated) name of the action reporter ({@link ActionReporter}). */
public class removeOutgoingSmsRestriction extends ActionReporter {

    public static void MediaBrowserCompat$CustomActionResultReceiver(Context context, String actionId, String actionType, String error) {
        report(context, actionId, actionType, error);
    }
}
