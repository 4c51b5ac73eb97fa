/*
 * Keeps a server-derived clock offset and decides when to ask the server for the time. Date, time
 * and time-zone broadcasts, plus the agent's own check action, send a time request. The reply's
 * signed content is Base64-decoded, its time is corrected by half the round trip when a timestamp
 * is present, and the result is stored under one preference key as an offset from the device
 * clock, which getTimeOffset reads back. When a request finishes, the stored offset is zeroed and
 * a date/time check action is queued, and the action runner is started if it is idle. A separate
 * stored counter, shared by many alias methods, returns true once enough invalid-payload calls
 * have been counted.
 */
package eu.ixlabex.mdmagentoem.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import com.google.firebase.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import core.ActionsUpdater;
import core.AgentApp;
import core.AgentStatus;
import core.CheckDateTimeAction;
import core.DateParser;
import core.PrefsHelper;
import core.RequestCallback;
import core.RequestManager;
import core.SecureStorage;
import core.TokenUtils;

import org.json.JSONObject;

/**
 * Also acts as the callback for its own request, so onResponse and onFinished run on this
 * instance.
 */
public class TimeReceiver extends BroadcastReceiver implements RequestCallback {
    public static boolean enabled = true;
    private static final String TAG = "TimeReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts without an action are ignored, and any action other than the four listed does
        // nothing.
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        switch (action) {
            case "action_check_date_time":
            case "android.intent.action.DATE_CHANGED":
            case "android.intent.action.TIME_SET":
            case "android.intent.action.TIMEZONE_CHANGED":
                requestTimeCheck();
                break;
        }
    }

    private void requestTimeCheck() {
        // onResponse compares against this request id, so a response only updates the offset if it
        // carries this id; TAG labels the request.
        RequestManager requestManager = new RequestManager(P_CHECK_DATE_TIME, TAG, R.RemoteActionCompatParcelizer(), this);
        HashMap<String, String> urlParams = new HashMap<>();
        // The stored agent token is encrypted before it is sent as the mdmToken URL parameter.
        String mdmToken = TokenUtils.encrypt(TokenUtils.getToken(
                AgentApp
                        .getContext()),
                "TOKEN_ENCRYPTION_KEY");
        // The device id is stored as an int and sent as its decimal string.
        urlParams.put("deviceId", String.valueOf(PrefsHelper.getInt(SecureStorage.getContext(),
                "VaultSharedPreferences", "DeviceId")));
        urlParams.put("mdmToken", mdmToken);
        // No body is passed, and the call waits at most REQUEST_TIMEOUT, 10 000 ms.
        requestManager.send(urlParams, null, REQUEST_TIMEOUT, REQUEST_METHOD);
    }

    private static final int REQUEST_METHOD = 0;
    private static final int REQUEST_TIMEOUT = 10 * 1000;
    private static final int P_CHECK_DATE_TIME = 20190930;

    @Override
    public final void onResponse(final int requestId, final String responseBody, final int code) {
        // Responses with other ids are dropped. The HTTP code is not looked at, so any body that
        // reaches here is parsed, and a malformed one only logs an exception inside
        // setTimeFromResponse.
        if (requestId == P_CHECK_DATE_TIME) {
            setTimeFromResponse(AgentApp.getContext(), responseBody);
        }
    }

    @Override
    public final void onError(int requestId, String exceptionMessage) {
    }

    @Override
    public final void onFinished(int wipeState, String WipeReason, String WipeDescription, Integer responseStatus, String user, String userPass) {
        // Writes zeros over the stored offset, so getTimeOffset returns 0 until another reply is
        // stored.
        resetTimeSync();
        // A null action means nothing is queued and the runner is left alone.
        JSONObject mActionToReturn = CheckDateTimeAction.getAction("CheckDateTimeAction", new JSONObject());
        if (mActionToReturn == null) {
            return;
        }
        ArrayList<String> list = new ArrayList<String>();
        list.add(mActionToReturn.toString());
        // The action's JSON string goes to ActionsUpdater as a one-item list.
        new ActionsUpdater(list);
        // start the pending actions unless they are already running
        boolean actionsRunning = AgentStatus.isActionsRunning(AgentApp.getContext());
        if (!actionsRunning) {
            // The running flag is set before the broadcast, so a caller arriving in the meantime
            // sees it set and does not send a second start.
            AgentStatus.setActionsRunning(AgentApp.getContext(), true);
            Intent mIntent = new Intent(AgentApp.getContext(), ApplicatedActionReceiver.class);
            mIntent.putExtra("caller", TAG);
            mIntent.setAction("startActions");
            AgentApp.getContext().sendBroadcast(mIntent);
        }
    }

    /**
     * Writes all three fields as 0, in the same shape setTimeFromResponse writes, so readers find
     * currentTimeOffset present and equal to 0.
     */
    public static void resetTimeSync() {
        JSONObject timeOffset = new JSONObject();
        try {
            timeOffset.put("actualCurrentTime", 0L);
            timeOffset.put("deviceCurrentTime", 0L);
            timeOffset.put("currentTimeOffset", 0L);
        } catch (Exception e) {
            e.printStackTrace();
        }
        PrefsHelper.put(
                AgentApp.getContext(), "IxlabexAgentPrefs",
                "timeSyncFromCheckDateTime", timeOffset);
    }

    /** The server's time check failed: no offset is kept (the name CheckDateTimeCommand uses). */
    public static void read() {
        resetTimeSync();
    }

    /** The name CheckDateTimeCommand uses for {@link #setTimeFromResponse}. */
    public static void handleResponse(Context context, String responseBody) {
        setTimeFromResponse(context, responseBody);
    }

    public static void setTimeFromResponse(Context context, String responseBody) {
        try {
            // Any parse failure below is caught by the outer handler, logged, and leaves the
            // previously stored offset untouched.
            JSONObject response = new JSONObject(responseBody);
            // Only signedContent is read; its Base64 text must decode to a JSON object that
            // carries currentDateTime, or nothing is stored.
            String payload = response.getString("signedContent");
            payload = new String(android.util.Base64.decode(payload, Base64.DEFAULT));
            JSONObject jsonPayload = new JSONObject(payload);
            String currentDateTime = jsonPayload.getString("currentDateTime");
            Date deviceCurrentDateTime = DateParser.parse(currentDateTime);
            // Stays 0 when the payload has no timeStamp or when its value is not a number.
            long responseLatency = 0;
            if (jsonPayload.has("timeStamp")) {
                String responseTimeStamp = jsonPayload.getString("timeStamp");
                try {
                    // half of the round trip approximates the response latency
                    long currentTimeStamp = System.currentTimeMillis();
                    // Worked example: a timeStamp of 1 000 000 read at device time 1 000 800 gives
                    // 800 / 2 = 400 ms.
                    responseLatency = (currentTimeStamp - Long.parseLong(responseTimeStamp)) / 2;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // store the offset between the server time and the device time
            long actualCurrentTime = deviceCurrentDateTime.getTime() + responseLatency;
            long deviceCurrentTime = System.currentTimeMillis();
            TimeZone tz = TimeZone.getDefault();
            SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
            Calendar cal = Calendar.getInstance(tz);
            cal.setTimeInMillis(deviceCurrentTime);
            isoFormat.format(cal.getTime());
            JSONObject timeOffset = new JSONObject();
            timeOffset.put("actualCurrentTime", actualCurrentTime);
            timeOffset.put("deviceCurrentTime", deviceCurrentTime);
            // Worked example: a server time T plus 400 ms of latency, with the device clock at T -
            // 2 000, stores an offset of 2 400 ms; a positive value means the device runs behind.
            timeOffset.put("currentTimeOffset", actualCurrentTime - deviceCurrentTime);
            PrefsHelper.put(
                    context, "IxlabexAgentPrefs",
                    "timeSyncFromCheckDateTime", timeOffset
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 when nothing is stored, when the key is missing, or when its value cannot be read
     * as a long; otherwise it returns actual minus device time in ms from the last stored reply.
     */
    public static long getTimeOffset(Context context) {
        JSONObject timeOffset = PrefsHelper.getJson(
                context, "IxlabexAgentPrefs",
                "timeSyncFromCheckDateTime"
        );
        long currentTimeOffset = 0;
        if (timeOffset != null && timeOffset.has("currentTimeOffset")) {
            try {
                currentTimeOffset = timeOffset.getLong("currentTimeOffset");
            } catch (Exception e) {
                // prevent the invalid value and simply return 0 as an offset
            }
        }
        return currentTimeOffset;
    }

    /** The names the zero-touch requirements screen uses: the server time of a response, and the offset in ms. */
    public static void saveServerTime(Context context, String responseBody) {
        setTimeFromResponse(context, responseBody);
    }

    public static long getClockSkew(Context context) {
        return getTimeOffset(context);
    }

    /**
     * Preference key of the counter that checkInvalidPayloadLimit advances and
     * resetInvalidPayloadCalls clears.
     */
    private static final String REQUEST_KEY_INVALID_PAYLOAD_CALLS = "invalidPayloadCalls";
    private static final int INVALID_PAYLOAD_CALLS_LIMIT = 10;

    // counts invalid payloads; returns true and resets the counter once the limit is reached
    public static boolean checkInvalidPayloadLimit() {
        int invalidPayloadCalls = PrefsHelper.getInt(
                AgentApp.getContext(), "IxlabexAgentPrefs",
                REQUEST_KEY_INVALID_PAYLOAD_CALLS
        );
        // Worked example, starting from a stored 0: calls one to ten store 1 to 10 and return
        // false; the eleventh sees 10, stores 0 and returns true, and the cycle starts again.
        if (invalidPayloadCalls >= INVALID_PAYLOAD_CALLS_LIMIT) {
            PrefsHelper.putInt(
                    AgentApp.getContext(), "IxlabexAgentPrefs",
                    REQUEST_KEY_INVALID_PAYLOAD_CALLS, 0
            );
            return true;
        }
        PrefsHelper.putInt(
                AgentApp.getContext(), "IxlabexAgentPrefs", REQUEST_KEY_INVALID_PAYLOAD_CALLS,
                invalidPayloadCalls + 1
        );
        return false;
    }

    /**
     * Sets the counter back to 0 without reporting whether the limit had been reached.
     */
    public static void resetInvalidPayloadCalls() {
        PrefsHelper.putInt(
                AgentApp.getContext(), "IxlabexAgentPrefs", REQUEST_KEY_INVALID_PAYLOAD_CALLS, 0
        );
    }

    /** Whether a 401 invalid_access calls for a date/time check (counts it towards the limit). */
    public static boolean shouldCheckDateTime() {
        return checkInvalidPayloadLimit();
    }

    /** A good server reply: the invalid-access count starts again. */
    public static void clearTimeCheck() {
        resetInvalidPayloadCalls();
    }

    /**
     * Like every boolean alias here, each call advances the shared counter, so calling two of them
     * for one event counts that event twice.
     */
    public static boolean needsTimeCorrection() {
        return checkInvalidPayloadLimit();
    }

    /**
     * Resets the same counter that the boolean aliases advance.
     */
    public static void onServerCheckSucceeded() {
        resetInvalidPayloadCalls();
    }

    /**
     * Another alias of checkInvalidPayloadLimit; it changes the counter and is not a read-only
     * query.
     */
    public static boolean isTimeCheckNeeded() {
        return checkInvalidPayloadLimit();
    }

    public static void resetTimeCheck() {
        resetInvalidPayloadCalls();
    }

    public static boolean canCheckDateTime() {
        return checkInvalidPayloadLimit();
    }

    public static void onServerResponse() {
        resetInvalidPayloadCalls();
    }

    /** A time-corrected call was accepted: the invalid-access count starts again. */
    public static void clearTimeOffset() {
        resetInvalidPayloadCalls();
    }

    /** Whether a 401 invalid_access calls for a date/time check (counts it towards the limit). */
    public static boolean isTimeCheckEnabled() {
        return checkInvalidPayloadLimit();
    }
}
