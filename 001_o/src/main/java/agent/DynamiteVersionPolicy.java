/*
 * Chooses between two version numbers that it reads from versions. The first query goes to
 * IconCompatParcelizer and the second, made with true, goes to RemoteActionCompatParcelizer. write
 * becomes 0 when both are zero and -1 when the first is at least the second. It becomes 1 only
 * when the second is strictly greater. Examples: 3 and 3 give -1; 0 and 5 give 1.
 */
package agent;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class DynamiteVersionPolicy implements DynamiteModule.read {
    @Override
    public final DynamiteModule.read.CustomActionResultReceiver read(Context context, String name, DynamiteModule.read.write versions) {
        DynamiteModule.read.CustomActionResultReceiver result = new DynamiteModule.read.CustomActionResultReceiver();
        result.IconCompatParcelizer = versions.MediaBrowserCompat$CustomActionResultReceiver(context, name);
        result.RemoteActionCompatParcelizer = versions.IconCompatParcelizer(context, name, true);
        if (result.IconCompatParcelizer == 0 && result.RemoteActionCompatParcelizer == 0) {
            result.write = 0;
        } else if (result.IconCompatParcelizer >= result.RemoteActionCompatParcelizer) {
            result.write = -1;
        } else {
            result.write = 1;
        }
        return result;
    }
}
