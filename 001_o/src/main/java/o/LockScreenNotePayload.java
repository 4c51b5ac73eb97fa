/*
 * Applies a lock screen note from a payload intent and reports the result to
 * PayloadApplicationReceiver. setIntent must run first to keep the intent and its UUID. execute
 * stores the note in preferences and, unless lost mode is recorded as on, also shows it as device
 * owner lock screen info. A missing, empty or "null" note clears both. Failures send a
 * "payloadFail" broadcast, and a finish broadcast follows in every case.
 */
package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import eu.ixlabex.mdmagentoem.receiver.IxlabexAgentDeviceAdminReceiver;
import eu.ixlabex.mdmagentoem.receiver.PayloadApplicationReceiver;

public final class LockScreenNotePayload implements PayloadHandler {
    private Context appContext;
    private Intent payloadIntent;
    /**
     * -1 when the intent has no "UUID" extra; the boxed value goes into both broadcasts.
     */
    private Integer payloadUuid;

    @Override
    public final void setIntent(Intent intent) {
        payloadIntent = intent;
        payloadUuid = intent.getIntExtra("UUID", -1);
    }

    @Override
    public final void execute(Context context) {
        // Kept first so the catch block and the finish broadcast can send through it.
        appContext = context;

        try {
            DevicePolicyManager devicePolicyManager =
                    (DevicePolicyManager) AppContextHolder.get()
                            .getSystemService("device_policy");
            ComponentName adminComponent = IxlabexAgentDeviceAdminReceiver.getComponentName(
                    AppContextHolder.get());
            boolean lostModeEnabled = PrefsHelper.getBoolean(context, "IxlabexAgentPrefs", "LostModeEnabled");
            String lockScreenNote = payloadIntent.getStringExtra("lockScreenNote");

            // While lost mode is on, only the stored note changes; the lock screen info already
            // shown is left as it is.
            if (!lostModeEnabled) {
                // The literal string "null", in any case, counts as no note.
                if (lockScreenNote != null && !lockScreenNote.isEmpty()
                        && !lockScreenNote.equalsIgnoreCase("null")) {
                    PrefsHelper.putString(context,
                            "IxlabexAgentPrefs", "lastLockScreenNote", lockScreenNote);
                    devicePolicyManager.setDeviceOwnerLockScreenInfo(adminComponent, lockScreenNote);
                } else {
                    PrefsHelper.putString(context,
                            "IxlabexAgentPrefs", "lastLockScreenNote", "");
                    // A null message clears the device owner lock screen info.
                    devicePolicyManager.setDeviceOwnerLockScreenInfo(adminComponent, (CharSequence) null);
                }
            } else if (lockScreenNote != null && !lockScreenNote.isEmpty()
                    && !lockScreenNote.equalsIgnoreCase("null")) {
                PrefsHelper.putString(context,
                        "IxlabexAgentPrefs", "lastLockScreenNote", lockScreenNote);
            } else {
                PrefsHelper.putString(context,
                        "IxlabexAgentPrefs", "lastLockScreenNote", "");
            }
        } catch (Exception e) {
            // errorType 2 and payloadType 12 identify this failure to the receiver; the finish
            // broadcast below is still sent.
            String message = e.getMessage();
            Intent failureIntent = new Intent(AppContextHolder.get(), PayloadApplicationReceiver.class);
            failureIntent.setAction("payloadFail");
            failureIntent.putExtra("payloadType", 12);
            failureIntent.putExtra("payloadUuid", payloadUuid);
            failureIntent.putExtra("errorType", 2);
            failureIntent.putExtra("errorMessage", message);
            appContext.sendBroadcast(failureIntent);
            e.printStackTrace();
        }

        // Reached after success and after failure alike.
        Intent finishIntent = new Intent(AppContextHolder.get(), PayloadApplicationReceiver.class);
        finishIntent.setAction("finishPayloadAction");
        finishIntent.putExtra("payloadUuid", payloadUuid);
        finishIntent.putExtra("payloadType", 12);
        appContext.sendBroadcast(finishIntent);
    }
}
