package com.google.android.gms.dynamite;

import android.content.Context;

/**
 * The dynamite module loader's choice between the module copy bundled in the app (local) and the
 * one Play services offers (remote), under the renamed member names its version policies use.
 */
public final class DynamiteModule {
    private DynamiteModule() {
    }

    /** A version policy: picks local or remote from the two versions it is told. */
    public interface read {
        CustomActionResultReceiver read(Context context, String moduleId, write versions);

        /** Where the two versions of a module are asked. */
        interface write {
            /** The version of the module bundled in the app, 0 when none. */
            int MediaBrowserCompat$CustomActionResultReceiver(Context context, String moduleId);

            /** The version Play services offers, 0 when none. */
            int IconCompatParcelizer(Context context, String moduleId, boolean forceStaging);
        }

        /** The policy's answer: both versions and the selection (-1 local, 1 remote, 0 none). */
        final class CustomActionResultReceiver {
            public int IconCompatParcelizer;
            public int RemoteActionCompatParcelizer;
            public int write;
        }
    }
}
