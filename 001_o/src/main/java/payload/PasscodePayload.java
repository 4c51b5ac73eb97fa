/*
 * Builds a passcode policy from a JSON payload and passes it on by broadcast. The constructor does
 * all the work, in order: it announces the payload with a start broadcast under a random UUID,
 * seeds default values, and walks every key of payloadJson to overwrite the matching field. Each
 * unreadable key is reported as a separate payload failure. It then sends one passcodeCommand
 * broadcast to CommandReceiver carrying every field plus the same UUID, so the fields only hold
 * values between parsing and that final broadcast.
 */
package payload;

import android.content.Context;
import android.content.Intent;

import eu.ixlabex.mdmagentoem.receiver.PayloadApplicationReceiver;

import java.util.Iterator;
import java.util.Random;

import o.AgentApp;
import o.ContextHolder;

import org.json.JSONException;

/**
 * Passcode payload: reads the passcode knobsets and forwards them as a command broadcast.
 */
public final class PasscodePayload extends BasePayload {

    /**
     * Sent as the "caller" extra of the command broadcast.
     */
    private static final String CALLER = "PasscodeKnobset";
    private Context context;
    private Integer payloadUuid;
    /**
     * These five Integer fields get no default, so they stay null unless the payload names them;
     * every field below them starts at true, false or 0.
     */
    private Integer devicePasswordQuality;
    private Integer maxPINAgeInDays;
    private Integer maxFailedAttempts;
    private Integer minLength;
    private Integer profilePasswordQuality;
    private boolean allowUnifiedPassword;
    private boolean allowBiometrics;
    private boolean allowTrustAgents;
    private boolean allowSecureCamera;
    private boolean allowUnredactedNotifications;
    private boolean allowAllNotifications;
    private boolean disableAll;
    /**
     * Unlike its neighbours this is a primitive int, so it can never be null and is put as an int
     * extra.
     */
    private int lockscreenTimeout;
    private Integer minimumNumeric;
    private Integer minimumNonLetters;
    private Integer minimumLetters;
    private Integer minimumLowerCase;
    private Integer minimumUpperCase;
    private Integer minimumSymbols;
    private Integer pinHistory;
    private Integer strongAuthTimeout;

    public PasscodePayload(String content) {
        super(content);
        // announcing the start of the payload
        this.context = ContextHolder.getContext();
        Random rand = new Random();
        // The UUID ranges from 0 to Integer.MAX_VALUE - 1, so it is never negative; it ties the
        // start, failure and command broadcasts of this payload together.
        this.payloadUuid = rand.nextInt(Integer.MAX_VALUE);
        Intent intent = new Intent(AgentApp.getAppContext(), PayloadApplicationReceiver.class);
        intent.setAction("startPayloadAction");
        // Because payloadUuid is an Integer, this call resolves to the Serializable overload of
        // putExtra rather than the int one.
        intent.putExtra("payloadUuid", this.payloadUuid);
        intent.putExtra("payloadType", 1);
        this.context.sendBroadcast(intent);
        // setting default values for knobsets
        this.allowUnifiedPassword = true;
        this.allowBiometrics = true;
        this.allowTrustAgents = true;
        this.allowSecureCamera = true;
        this.allowUnredactedNotifications = true;
        this.allowAllNotifications = true;
        this.disableAll = false;
        this.lockscreenTimeout = 0;
        this.minimumNumeric = 0;
        this.minimumNonLetters = 0;
        this.minimumLetters = 0;
        this.minimumLowerCase = 0;
        this.minimumUpperCase = 0;
        this.minimumSymbols = 0;
        this.pinHistory = 0;
        this.strongAuthTimeout = 0;

        // reading the knobsets
        Iterator<String> keys = payloadJson.keys();
        // Keys not named in the switch are skipped silently, and key order does not matter because
        // each key sets only its own field.
        while (keys.hasNext()) {
            // The try sits inside the loop, so one bad value sends a failure and parsing moves on
            // to the next key; that field keeps its earlier value, and the command is still sent
            // afterwards.
            try {
                String key = keys.next();
                switch (key) {
                    case "devicePasswordQuality":
                        // getInt and getBoolean throw JSONException when the value cannot be read
                        // as that type, which lands in the catch below.
                        this.devicePasswordQuality = payloadJson.getInt(key);
                        break;
                    case "maxPINAgeInDays":
                        this.maxPINAgeInDays = payloadJson.getInt(key);
                        break;
                    case "maxFailedAttempts":
                        this.maxFailedAttempts = payloadJson.getInt(key);
                        break;
                    case "minLength":
                        this.minLength = payloadJson.getInt(key);
                        break;
                    case "profilePasswordQuality":
                        this.profilePasswordQuality = payloadJson.getInt(key);
                        break;
                    case "allowUnifiedPassword":
                        this.allowUnifiedPassword = payloadJson.getBoolean(key);
                        break;
                    case "allowBiometrics":
                        this.allowBiometrics = payloadJson.getBoolean(key);
                        break;
                    case "allowTrustAgents":
                        this.allowTrustAgents = payloadJson.getBoolean(key);
                        break;
                    case "allowSecureCamera":
                        this.allowSecureCamera = payloadJson.getBoolean(key);
                        break;
                    case "allowUnredactedNotifications":
                        this.allowUnredactedNotifications = payloadJson.getBoolean(key);
                        break;
                    case "allowAllNotifications":
                        this.allowAllNotifications = payloadJson.getBoolean(key);
                        break;
                    case "disableAll":
                        this.disableAll = payloadJson.getBoolean(key);
                        break;
                    case "lockscreenTimeout":
                        // optInt never throws: a value it cannot read as a number becomes 0, so
                        // these keys never reach the catch. For example, "lockscreenTimeout":
                        // "abc" gives 0 and sends no failure broadcast.
                        this.lockscreenTimeout = payloadJson.optInt(key, 0);
                        break;
                    case "minimumNumeric":
                        this.minimumNumeric = payloadJson.optInt(key, 0);
                        break;
                    case "minimumNonLetters":
                        this.minimumNonLetters = payloadJson.optInt(key, 0);
                        break;
                    case "minimumLetters":
                        this.minimumLetters = payloadJson.optInt(key, 0);
                        break;
                    case "minimumLowerCase":
                        this.minimumLowerCase = payloadJson.optInt(key, 0);
                        break;
                    case "minimumUpperCase":
                        this.minimumUpperCase = payloadJson.optInt(key, 0);
                        break;
                    case "minimumSymbols":
                        this.minimumSymbols = payloadJson.optInt(key, 0);
                        break;
                    case "pinHistory":
                        this.pinHistory = payloadJson.optInt(key, 0);
                        break;
                    case "strongAuthTimeout":
                        this.strongAuthTimeout = payloadJson.optInt(key, 0);
                        break;
                }
            } catch (JSONException e) {
                // Each bad key sends its own failure broadcast with errorType 2 and
                // errorcode_P0101, so a payload with two bad keys produces two failures under the
                // same UUID.
                String errorMessage = e.getMessage();
                Intent filter = new Intent(AgentApp.getAppContext(), PayloadApplicationReceiver.class);
                filter.setAction("payloadFail");
                filter.putExtra("payloadType", 1);
                filter.putExtra("errorType", 2);
                // The cast makes this an int extra, whereas the start broadcast above puts the
                // same UUID as a Serializable Integer.
                filter.putExtra("payloadUuid", (int) this.payloadUuid);
                filter.putExtra("errorMessage", errorMessage);
                filter.putExtra("errorCode", "errorcode_P0101");
                this.context.sendBroadcast(filter);
            }
        }
        // Sent even after read failures, carrying whatever values the loop managed to read.
        Intent i = new Intent(this.context, CommandReceiver.class);
        i.putExtra("COMMAND", "passcodeCommand");
        // Null Integer fields go through the Serializable overload and arrive as null extras, so
        // only these five can signal "not set" apart from 0.
        i.putExtra("devicePasswordQuality", this.devicePasswordQuality);
        i.putExtra("maxPINAgeInDays", this.maxPINAgeInDays);
        i.putExtra("maxFailedAttempts", this.maxFailedAttempts);
        i.putExtra("minLength", this.minLength);
        i.putExtra("profilePasswordQuality", this.profilePasswordQuality);
        i.putExtra("allowUnifiedPassword", this.allowUnifiedPassword);
        i.putExtra("allowBiometrics", this.allowBiometrics);
        i.putExtra("allowTrustAgents", this.allowTrustAgents);
        i.putExtra("allowSecureCamera", this.allowSecureCamera);
        i.putExtra("allowUnredactedNotifications", this.allowUnredactedNotifications);
        i.putExtra("allowAllNotifications", this.allowAllNotifications);
        i.putExtra("disableAll", this.disableAll);
        i.putExtra("lockscreenTimeout", this.lockscreenTimeout);
        i.putExtra("minimumNumeric", this.minimumNumeric);
        i.putExtra("minimumNonLetters", this.minimumNonLetters);
        i.putExtra("minimumLetters", this.minimumLetters);
        i.putExtra("minimumLowerCase", this.minimumLowerCase);
        i.putExtra("minimumUpperCase", this.minimumUpperCase);
        i.putExtra("minimumSymbols", this.minimumSymbols);
        i.putExtra("pinHistory", this.pinHistory);
        i.putExtra("strongAuthTimeout", this.strongAuthTimeout);
        // The UUID goes under the key "UUID" here, not "payloadUuid" as in the broadcasts to
        // PayloadApplicationReceiver.
        i.putExtra("UUID", this.payloadUuid);
        i.putExtra("caller", CALLER);
        this.context.sendBroadcast(i);
    }
}
