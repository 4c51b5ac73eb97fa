/*
 * Connects a measurement client through MeasurementProxy and initializes it with version and
 * argument data. The run resets the proxy's items list and uses hasValidArguments to decide
 * whether primary, secondary and the proxy's logTag are passed on. It then picks a target version
 * from the measured and available versions and sends a MeasurementInitParams with the task's
 * inherited timestamp. Any exception is handed to hostAuth.handleError.
 */
package o;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;

final class ClientInitTask extends MeasurementProxy.Task {
    private final MeasurementProxy hostAuth;
    private final String primary;
    private final String secondary;
    private final Context context;
    private final Bundle extras;

    ClientInitTask(MeasurementProxy auth, String primary, String secondary, Context context, Bundle extras) {
        // Task is an inner class of MeasurementProxy, so the enclosing instance has to be supplied
        // here.
        auth.super();
        this.hostAuth = auth;
        this.primary = primary;
        this.secondary = secondary;
        this.context = context;
        this.extras = extras;
    }

    @Override
    public final void execute() {
        try {
            // Replaced on every run before any check, so items from an earlier run are dropped
            // even when the connection below fails.
            hostAuth.items = new ArrayList<>();
            String foundPrimary;
            String foundSecondary;
            String foundWarning;

            // When the check fails, all three strings stay null and the flexible choice below
            // rests only on isFlexibleVersion.
            if (hostAuth.hasValidArguments(primary, secondary)) {
                foundPrimary = primary;
                foundSecondary = secondary;
                foundWarning = hostAuth.logTag;
            } else {
                foundPrimary = null;
                foundSecondary = null;
                foundWarning = null;
            }

            // prepare runs before isFlexibleVersion, createClient and the version lookups that
            // follow it.
            MeasurementProxy.prepare(context);
            boolean hasFlexibleVersion = MeasurementProxy.isFlexibleVersion() || foundPrimary != null;

            hostAuth.measurementClient =
                    hostAuth.createClient(context, hasFlexibleVersion);

            // A null client ends the task after a warning; no init params are sent and handleError
            // is not called.
            if (hostAuth.measurementClient == null) {
                Log.w(hostAuth.logTag, "Failed to connect to measurement client.");
                return;
            }

            int measuredVersion = MeasurementProxy.getMeasuredVersion(context);
            int availableVersion = MeasurementProxy.getAvailableVersion(context);

            int targetVersion;
            boolean usedAvailableVersion;
            // Example: flexible with measured 5 and available 3 gives target 5 and flag true. Not
            // flexible with measured 0 and available 7 gives target 7 and flag false, because the
            // measured version counts only when it is positive.
            if (hasFlexibleVersion) {
                targetVersion = Math.max(measuredVersion, availableVersion);
                usedAvailableVersion = availableVersion < measuredVersion;
            } else {
                if (measuredVersion > 0) {
                    targetVersion = measuredVersion;
                } else {
                    targetVersion = availableVersion;
                }
                usedAvailableVersion = measuredVersion > 0;
            }

            MeasurementInitParams safeParcel = new MeasurementInitParams(
                    31049L, targetVersion, usedAvailableVersion, foundWarning, foundPrimary, foundSecondary, extras);
            hostAuth.measurementClient
                    .initialize(RemoteWrapper.wrap(context), safeParcel, timestamp);
        } catch (Exception e) {
            // Every failure in the steps above, including a failing initialize call, arrives here
            // with the fixed flags true and false.
            hostAuth.handleError(e, true, false);
        }
    }
}
