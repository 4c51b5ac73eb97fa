package agent;

import android.content.Context;
import android.content.Intent;

import eu.ixlabex.mdmagentoem.receiver.PayloadApplicationReceiver;

import java.io.File;
import java.util.Random;

import org.json.JSONArray;

import o.AgentContext;
import o.AppContextHolder;
import o.BasePayload;
import o.PreferenceUtils;

public final class WebLockPayload extends BasePayload {

    /**
     * Sent as the "caller" extra so the receiver can tell which code issued the web-lock command.
     */
    private static final String CALLER = "WebLockKnobSet";

    /**
     * Holds at most one entry, the main site, and is sent to the receiver as its JSON string form.
     */
    private JSONArray addresses = null;
    private String mainSite = null;
    private String oldMainAddress = null;
    private boolean showHomeWebButton = false;
    private boolean showNextButton = false;
    private boolean showBackButton = false;
    private boolean offlineMode = false;
    private boolean useSdCard = false;
    private int maxRecursiveLevel = 0;
    private int maxResourceSizeMb = 0;
    private int maxNumberOfPages = 0;
    private String unlockPassword = null;
    private boolean forceReDownload = false;
    private boolean loadAfterConnection = false;
    private boolean reloadIfConnectionChanged = false;
    private boolean allowKioskVolume = false;
    private int backToHomeAfterInactivitySec = 0;

    /**
     * True when the stored "webModeFlags" value was nonzero before this payload reset it to 0.
     */
    private boolean flagsHaveChanged;

    private Context context;
    /**
     * Random non-negative id that ties the start, failure, finish and command broadcasts of this
     * one payload together.
     */
    private Integer payloadUuid;

    public WebLockPayload(String MainSite)
    {
        super(MainSite);

        // context and payloadUuid must be set before anything else, because broadcastFailure reads
        // both and may run during parsing.
        context = AgentContext.getContext();
        payloadUuid = new Random().nextInt(Integer.MAX_VALUE);

        Intent startPayloadIntent = new Intent(AppContextHolder.getContext(), PayloadApplicationReceiver.class);
        startPayloadIntent.setAction("startPayloadAction");
        startPayloadIntent.putExtra("payloadUuid", payloadUuid);
        startPayloadIntent.putExtra("payloadType", 16);
        context.sendBroadcast(startPayloadIntent);

        addresses = new JSONArray();

        // Required options
        if (payloadJson.has("mainSite"))
        {
            try {
                // The main site is kept only if it is non-empty and not the text "null" in any
                // letter case. Otherwise addresses stays empty and mainSite stays null.
                String IA = payloadJson.getString("mainSite");
                if ( IA != null && (! IA.equalsIgnoreCase("null")) && !IA.isEmpty())
                    addresses.put(IA);

                if (addresses.length() > 0) {
                    mainSite = addresses.getString(0);
                }

            } catch (Exception e) {

                // Each field reports its own errorType number, which lets the receiver tell which
                // setting failed.
                broadcastFailure(1,
                        "errorcode_P1607",
                        e.getMessage()
                );
            }
        }

        // Optional options
        if ( payloadJson.has("showHomeWebButton") && ! payloadJson.isNull("showHomeWebButton") )
        {
            try
            {
                showHomeWebButton = payloadJson.getBoolean("showHomeWebButton");
            } catch (Exception e) {

                broadcastFailure(2,
                        "errorcode_P1608",
                        e.getMessage());
            }
        }

        // Optional options
        if ( payloadJson.has("showNextButton") && ! payloadJson.isNull("showNextButton") )
        {
            try { showNextButton = payloadJson.getBoolean("showNextButton"); }
            catch (Exception e) { broadcastFailure(3, "errorcode_P1608", e.getMessage()); }
        }

        // Optional options
        if ( payloadJson.has("showBackButton") && ! payloadJson.isNull("showBackButton") )
        {
            try { showBackButton = payloadJson.getBoolean("showBackButton"); }
            catch (Exception e) { broadcastFailure(11, "errorcode_P1608", e.getMessage()); }
        }

        if ( payloadJson.has("offlineMode") && ! payloadJson.isNull("offlineMode") )
        {
            try { offlineMode = payloadJson.getBoolean("offlineMode"); }
            catch (Exception e) { broadcastFailure(4, "errorcode_P1608", e.getMessage()); }
        }

        if ( payloadJson.has("useSDcard") && ! payloadJson.isNull("useSDcard") )
        {
            try { useSdCard = payloadJson.getBoolean("useSDcard"); }
            catch (Exception e) { broadcastFailure(5, "errorcode_P1608", e.getMessage()); }
        }

        if ( payloadJson.has("maxRecursiveLevelToDownload") && ! payloadJson.isNull("maxRecursiveLevelToDownload") )
        {
            try { maxRecursiveLevel = payloadJson.getInt("maxRecursiveLevelToDownload"); }
            catch (Exception e) { broadcastFailure(6, "errorcode_P1608", e.getMessage()); }
        }

        if ( payloadJson.has("maxResourceSizeMB") && ! payloadJson.isNull("maxResourceSizeMB") )
        {
            try { maxResourceSizeMb = payloadJson.getInt("maxResourceSizeMB"); }
            catch (Exception e) { broadcastFailure(7, "errorcode_P1608", e.getMessage()); }
        }

        if ( payloadJson.has("maxNumberOfDownloadedPages") && ! payloadJson.isNull("maxNumberOfDownloadedPages") )
        {
            try { maxNumberOfPages = payloadJson.getInt("maxNumberOfDownloadedPages"); }
            catch (Exception e) { broadcastFailure(8, "errorcode_P1608", e.getMessage()); }
        }

        if ( payloadJson.has("forceUnlockPasswordAndroid") && ! payloadJson.isNull("forceUnlockPasswordAndroid") )
        {
            try { unlockPassword = payloadJson.getString("forceUnlockPasswordAndroid"); }
            catch (Exception e) { broadcastFailure(9, "errorcode_P1608", e.getMessage()); }
        }

        // A literal "null" string from the JSON is treated as no password. This check is
        // case-sensitive, unlike the mainSite check.
        if ( unlockPassword != null && unlockPassword.equals("null") )
            unlockPassword = null;

        // A malformed value here is ignored without a failure broadcast, and the field stays
        // false.
        if ( payloadJson.has("allowKioskVolume") && ! payloadJson.isNull("allowKioskVolume") )
        {
            try { allowKioskVolume = payloadJson.getBoolean("allowKioskVolume"); }
            catch (Exception e) {}
        }
        else
            allowKioskVolume = false;

        if ( payloadJson.has("loadAfterConnection") && ! payloadJson.isNull("loadAfterConnection") )
        {
            try { loadAfterConnection = payloadJson.getBoolean("loadAfterConnection"); }
            catch (Exception e) { broadcastFailure(12, "errorcode_P1608", e.getMessage()); }
        }

        if ( payloadJson.has("reloadIfConnectionChanged") && ! payloadJson.isNull("reloadIfConnectionChanged") )
        {
            try { reloadIfConnectionChanged = payloadJson.getBoolean("reloadIfConnectionChanged"); }
            catch (Exception e) { broadcastFailure(13, "errorcode_P1608", e.getMessage()); }
        }

        if ( payloadJson.has("backToHomeAfterInactivitySec") && ! payloadJson.isNull("backToHomeAfterInactivitySec") )
        {
            try { backToHomeAfterInactivitySec = payloadJson.getInt("backToHomeAfterInactivitySec"); }
            catch (Exception e) { broadcastFailure(14, "errorcode_P1608", e.getMessage()); }
        }

        // Reading and then zeroing "webModeFlags" clears the stored flags for every payload, even
        // one that later fails the file check, since the reset happens before that early return.
        flagsHaveChanged = false;
        int oldFlags = PreferenceUtils.getInt(AppContextHolder.getContext(), "getPayloadPref", "webModeFlags");
        PreferenceUtils.putInt(AppContextHolder.getContext(), "getPayloadPref", "webModeFlags", 0);
        if (oldFlags != 0) {
            flagsHaveChanged = true;
        }

        // These limits are read from the previous payload so that only an increase forces a full
        // re-download. For example, a stored recursion level of 2 with a new level of 3 sets
        // forceReDownload, but a new level of 1 does not.
        int oldMaxRecursiveLevel = PreferenceUtils.getInt(AppContextHolder.getContext(), "getPayloadPref", "webLockRecursionLevel");
        int oldMaxResourceSizeMb = PreferenceUtils.getInt(AppContextHolder.getContext(), "getPayloadPref", "webLockMaxResourceSize");
        int oldMaxNumberOfPages = PreferenceUtils.getInt(AppContextHolder.getContext(), "getPayloadPref", "webLockMaxNumOfPages");

        if (maxRecursiveLevel > oldMaxRecursiveLevel) { //If somebody wants more recursive levels, we force a complete re-download. Otherwise, we don't care if they do less...
            forceReDownload = true;
        }

        if (maxResourceSizeMb > oldMaxResourceSizeMb) {
            forceReDownload = true;
        }

        if (maxNumberOfPages > oldMaxNumberOfPages) {
            forceReDownload = true;
        }

        // A change in any of these three visibility settings means the visible page must be
        // refreshed, so they are compared before the new values overwrite them.
        boolean oldShowHomeButton = PreferenceUtils.getBoolean(AppContextHolder.getContext(), "getPayloadPref", "webLockShowHomeButton");
        boolean oldShowNextButton = PreferenceUtils.getBoolean(AppContextHolder.getContext(), "getPayloadPref", "webLockShowNextButton");
        boolean oldShowBackButton = PreferenceUtils.getBoolean(AppContextHolder.getContext(), "getPayloadPref", "webLockShowBackButton");

        boolean iAmAChangeInFlags = false;

        if (oldShowHomeButton != showHomeWebButton) {
            iAmAChangeInFlags = true;
        }
        if (oldShowNextButton != showNextButton) {
            iAmAChangeInFlags = true;
        }
        if (oldShowBackButton != showBackButton) {
            iAmAChangeInFlags = true;
        }

        boolean iAmAChangeInInactivity = false;
        // The timeout is stored in milliseconds, so the new seconds value is converted before
        // comparing. For example, 30 seconds becomes 30000 and is compared with the stored millis.
        long oldBackToHomeAfterInactivitySec = PreferenceUtils.getLong(AppContextHolder.getContext(), "getPayloadPref", "weblockBackToHomeAfterInactivityMillis");
        long newBackToHomeAfterInactivitySec = ((long) backToHomeAfterInactivitySec) * 1000;

        if (oldBackToHomeAfterInactivitySec != newBackToHomeAfterInactivitySec) {
            iAmAChangeInInactivity = true;
        }

        // Checking if file:// exists

        if(mainSite != null && mainSite.contains("file://")) {
            String adaptedFilePath = mainSite.replace("file://", "");
            String path = StoragePaths.getRootPath(useSdCard) + adaptedFilePath;
            File f = new File(path);
            if (!f.exists()) {
                // On a missing file, a failure is followed by a finish broadcast for the same
                // uuid. The return skips saving preferences and sending the command, so the
                // previous web-lock settings stay in force.
                broadcastFailure(10, "errorcode_P1610", "Specified file does not exists");
                Intent finishPayloadIntent = new Intent(AppContextHolder.getContext(), PayloadApplicationReceiver.class);
                finishPayloadIntent.setAction("finishPayloadAction");
                finishPayloadIntent.putExtra("payloadUuid", payloadUuid);
                finishPayloadIntent.putExtra("payloadType", 16);
                context.sendBroadcast(finishPayloadIntent);
                return;
            }
        }

        // The previous address is read before it is overwritten, so the command can pass both the
        // old and the new address to the receiver.
        oldMainAddress = PreferenceUtils.getString(
                AppContextHolder.getContext(), "getPayloadPref", "webLockMainAddress");

        PreferenceUtils.putString(
                AppContextHolder.getContext(), "getPayloadPref", "webLockMainAddress", mainSite);

        PreferenceUtils.putBoolean(
                AppContextHolder.getContext(), "getPayloadPref", "webLockShowHomeButton", showHomeWebButton);
        PreferenceUtils.putBoolean(
                AppContextHolder.getContext(), "getPayloadPref", "webLockShowNextButton", showNextButton);
        PreferenceUtils.putBoolean(
                AppContextHolder.getContext(), "getPayloadPref", "webLockShowBackButton", showBackButton);

        PreferenceUtils.putInt(
                AppContextHolder.getContext(), "getPayloadPref", "webLockRecursionLevel", maxRecursiveLevel);
        PreferenceUtils.putInt(
                AppContextHolder.getContext(), "getPayloadPref", "webLockMaxResourceSize", maxResourceSizeMb);
        PreferenceUtils.putInt(
                AppContextHolder.getContext(), "getPayloadPref", "webLockMaxNumOfPages", maxNumberOfPages);

        PreferenceUtils.putBoolean(
                AppContextHolder.getContext(), "getPayloadPref", "webLockLoadAfterConnection", loadAfterConnection);
        PreferenceUtils.putBoolean(
                AppContextHolder.getContext(), "getPayloadPref", "webLockReloadIfConnectionChanged", reloadIfConnectionChanged);

        // Saved in milliseconds under the same key that the inactivity comparison above reads.
        PreferenceUtils.putLong(
                AppContextHolder.getContext(), "getPayloadPref", "weblockBackToHomeAfterInactivityMillis", (((long)backToHomeAfterInactivitySec) * 1000));

        // Without an address, the unlock password is dropped, so the command carries an empty list
        // and no password.
        if (this.addresses == null || this.addresses.length() <= 0)
        {
            this.addresses = new JSONArray();
            this.unlockPassword = null;
        }

        // The receiver gets the whole configuration in one broadcast. The settings stored above
        // are not repeated in the extras, except the address.
        Intent i = new Intent(context, CommandReceiver.class);
        i.putExtra("COMMAND", "webLockCommand");
        i.putExtra("WebLockAddress", this.addresses.toString());
        i.putExtra("offlineMode", offlineMode);
        i.putExtra("useSDcard", useSdCard);
        i.putExtra("WebLockOldAddress", oldMainAddress);
        i.putExtra("forceReDownload", forceReDownload);
        i.putExtra("allowKioskVolume", allowKioskVolume);
        i.putExtra("forceUnlockPasswordAndroid", unlockPassword);
        i.putExtra("flagsHaveChanged", flagsHaveChanged);
        i.putExtra("UUID", payloadUuid);
        i.putExtra("caller", CALLER);
        context.sendBroadcast(i);

        // The update action has no target component, so any registered receiver of that action can
        // pick it up and reload the page.
        if (iAmAChangeInFlags || iAmAChangeInInactivity) {
            Intent updateWebPageIntent = new Intent();
            updateWebPageIntent.setAction("IxlabexWebViewUpdate");
            context.sendBroadcast(updateWebPageIntent);
        }
    }

    /**
     * Reports one parse or validation failure for this payload's uuid. The caller keeps running
     * after the call returns, unless it returns on its own as the file check does.
     */
    private void broadcastFailure(int type, String errorCode, String errorMsg) {

        Intent failIntent = new Intent(AppContextHolder.getContext(), PayloadApplicationReceiver.class);
        failIntent.setAction("payloadFail");
        failIntent.putExtra("payloadType", 16);
        failIntent.putExtra("errorType", type);
        failIntent.putExtra("payloadUuid", payloadUuid);
        failIntent.putExtra("errorMessage", errorMsg);
        failIntent.putExtra("errorCode", errorCode);
        context.sendBroadcast(failIntent);
    }
}
