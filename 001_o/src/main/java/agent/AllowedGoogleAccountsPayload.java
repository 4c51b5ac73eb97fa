/*
 * Applies a device-management payload that limits which Google accounts are allowed. The
 * constructor reads allowed domains, allowed mail addresses and a delete flag from the payload
 * JSON and stores them under "getPayloadPref". The work sits between a start broadcast and a
 * finish broadcast to PayloadApplicationReceiver, and both share one random id. Parse or store
 * errors go out as separate "payloadFail" broadcasts with an error type and code, and they do not
 * stop the finish broadcast. The static getters read the stored values back for other code.
 */
package agent;

import android.content.Context;
import android.content.Intent;

import eu.ixlabex.mdmagentoem.receiver.PayloadApplicationReceiver;

import java.util.ArrayList;
import java.util.Random;
import o.ContextHolder;
import o.PreferencesHelper;

import org.json.JSONArray;

public final class AllowedGoogleAccountsPayload extends Payload
{
    private boolean deleteAccountsIfNotDomain;
    private String allowedGSuiteDomains;
    private String allowedGoogleMails;
    private Context context;
    
    public AllowedGoogleAccountsPayload(final String payload) {
        super(payload);
        this.deleteAccountsIfNotDomain = false;
        this.allowedGSuiteDomains = null;
        this.allowedGoogleMails = null;
        this.context = AppGlobals.getAppContext();
        // A random id from 0 to Integer.MAX_VALUE - 1 links this run's start, failure and finish
        // broadcasts, and each of them also carries payload type 17.
        final Number payloadUuid = new Random().nextInt(Integer.MAX_VALUE);
        final Intent intent = new Intent(ContextHolder.get(), (Class)PayloadApplicationReceiver.class);
        intent.setAction("startPayloadAction");
        intent.putExtra("payloadUuid", payloadUuid);
        intent.putExtra("payloadType", 17);
        this.context.sendBroadcast(intent);
        try {
            // A missing key becomes the text "[]", which is stored as an empty array and so clears
            // any list saved by an earlier payload.
            if (payloadJson.has("allowedGSuiteDomains")) {
                this.allowedGSuiteDomains = payloadJson.getString("allowedGSuiteDomains");
            }
            else {
                this.allowedGSuiteDomains = "[]";
            }
            if (payloadJson.has("allowedGoogleMail")) {
                this.allowedGoogleMails = payloadJson.getString("allowedGoogleMail");
            }
            else {
                this.allowedGoogleMails = "[]";
            }
            // When the key is absent the flag stays false and false is still written, so a later
            // payload without the key turns deletion off.
            if (payloadJson.has("deleteAccountsIfNotDomains")) {
                this.deleteAccountsIfNotDomain = payloadJson.getBoolean("deleteAccountsIfNotDomains");
            }
            // The flag is saved before the arrays, so it is kept even when an array fails to
            // parse.
            PreferencesHelper.putBoolean(this.context, "getPayloadPref", "deleteAccountsIfNotDomain", this.deleteAccountsIfNotDomain);
            // Each array has its own try. A malformed domain list (type 2) does not block the mail
            // list (type 3). A value that getBoolean cannot read goes to the outer handler as type
            // 1 and skips all the storing.
            try {
                PreferencesHelper.putJsonArray(this.context, "getPayloadPref", "allowedGSuiteDomains", new JSONArray(this.allowedGSuiteDomains));
            }
            catch (Exception ex) {
                this.sendPayloadFailure(2, "errorcode_P1702", ex.getMessage(), payloadUuid.intValue());
            }
            try {
                PreferencesHelper.putJsonArray(this.context, "getPayloadPref", "allowedGoogleMails", new JSONArray(this.allowedGoogleMails));
            }
            catch (Exception ex2) {
                this.sendPayloadFailure(3, "errorcode_P1703", ex2.getMessage(), payloadUuid.intValue());
            }
        }
        catch (Exception ex3) {
            this.sendPayloadFailure(1, "errorcode_P1701", ex3.getMessage(), payloadUuid.intValue());
            ex3.printStackTrace();
        }
        // Uses the flag as left by the try, so if the outer block failed before reading it, it is
        // still false and no accounts are removed.
        if (this.deleteAccountsIfNotDomain) {
            AccountModificationReceiver.removeStaleGoogleAccounts(ContextHolder.get());
        }
        // Sent after both success and failure paths, so the receiver gets a finish for the same id
        // it saw at start.
        final Intent intent2 = new Intent(ContextHolder.get(), (Class)PayloadApplicationReceiver.class);
        intent2.setAction("finishPayloadAction");
        intent2.putExtra("payloadUuid", payloadUuid);
        intent2.putExtra("payloadType", 17);
        ContextHolder.get().sendBroadcast(intent2);
    }
    
    /**
     * Returns a new list, which is empty when nothing is stored or the array is empty. An element
     * that cannot be read is logged and skipped, so the list can be shorter than the stored array.
     */
    public static ArrayList<String> getAllowedGSuiteDomains(final Context context) {
        final ArrayList<String> list = new ArrayList<String>();
        final JSONArray array = PreferencesHelper.getJsonArray(context, "getPayloadPref", "allowedGSuiteDomains");
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); ++i) {
                try {
                    list.add(array.getString(i));
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        return list;
    }
    
    /**
     * Works like getAllowedGSuiteDomains but reads the "allowedGoogleMails" array.
     */
    public static ArrayList<String> getAllowedGoogleMails(final Context context) {
        final ArrayList<String> list = new ArrayList<String>();
        final JSONArray array = PreferencesHelper.getJsonArray(context, "getPayloadPref", "allowedGoogleMails");
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); ++i) {
                try {
                    list.add(array.getString(i));
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        return list;
    }
    
    public static boolean shouldDeleteAccountsIfNotDomain(final Context context) {
        return PreferencesHelper.getBoolean(context, "getPayloadPref", "deleteAccountsIfNotDomain");
    }
    
    /**
     * Carries type 17 and the run's id so the receiver can match it to the start broadcast.
     * errorMessage is null when the exception has no message.
     */
    private void sendPayloadFailure(final int errorType, final String errorCode, final String errorMessage, final int payloadUuid) {
        final Intent intent = new Intent(ContextHolder.get(), (Class)PayloadApplicationReceiver.class);
        intent.setAction("payloadFail");
        intent.putExtra("payloadType", 17);
        intent.putExtra("errorType", errorType);
        intent.putExtra("payloadUuid", payloadUuid);
        intent.putExtra("errorMessage", errorMessage);
        intent.putExtra("errorCode", errorCode);
        this.context.sendBroadcast(intent);
    }
}
