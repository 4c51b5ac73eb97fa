/*
 * Sends the agent's check-in requests with a token built from a clock-corrected timestamp when the
 * device clock is off, and handles their responses. correctTime reads the offset from TimeReceiver
 * and, depending on the call id, issues a request with id 0, id 1, or both through ApiRequest.
 * CallListener then branches on those same ids. On success it clears the offset, records the check
 * time, broadcasts "NotifyNewMDMCheck" and processes the returned profile. On error it may trigger
 * a fresh date/time check and always clears the checking flag in AgentState.
 */
package agent;

import android.content.Context;
import android.content.Intent;

import core.TokenUtils;

import eu.ixlabex.mdmagentoem.receiver.TimeReceiver;

import o.Prefs;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;

/**
 * Visitor element: accept hands this instance to a CallVisitor, which chooses the overload for
 * this type.
 */
public final class TimeCorrectCalls implements VisitableCall {

    /**
     * Set only by the one-argument constructor; stays null when the no-argument constructor is
     * used.
     */
    public Integer value;

    public TimeCorrectCalls() {
    }

    public TimeCorrectCalls(Integer props) {
        this.value = props;
    }

    @Override
    public final String accept(CallVisitor body) {
        return body.visit(this);
    }

    public static final String TIME_CORRECT_TAG = "TimeCorrectCalls";

    // Reports the clock correction when the device time is off by at least one minute.
    public static void correctTime(int callId) {
        long correctionTime = TimeReceiver.getTimeOffset(AgentApp.getContext());
        // The offset is compared by magnitude, so 59,999 ms in either direction sends nothing,
        // while -60,000 ms does.
        if (Math.abs(correctionTime) >= 60000) {
            // Id 0 sends both requests, with the id-0 request sent first. Id 1 sends only the id-1
            // request. Any other id does nothing.
            switch (callId) {
                case 0:
                    syncTimeAt(correctionTime);
                    syncTimeAfter(correctionTime);
                    break;
                case 1:
                    syncTimeAfter(correctionTime);
                    break;
                default:
                    break;
            }
        }
    }

    private static void syncTimeAt(long correctionTime) {
        if (AgentState.canSync()) {
            String postUrl = TIME_CORRECT_TAG;
            // Both parts are truncated to whole seconds before they are added. For example, a
            // clock reading of 1,000,000,500 ms and an offset of 90,500 ms give 1,000,000 + 90 =
            // 1,000,090 s.
            long correctedAtLong = new Date().getTime() / 1000 +
                    correctionTime / 1000;
            TimeHolder.store(correctedAtLong * 1000);
            long callTimeLong = new Date().getTime() / 1000;
            // This second store follows the corrected one, so after this method the holder keeps
            // the uncorrected call time in milliseconds.
            TimeHolder.store(callTimeLong * 1000);
            String baseUrl = com.google.firebase.R.MediaMetadataCompat();
            ApiRequest getHelper = new ApiRequest(0,
                    postUrl, baseUrl, new TimeCorrectCalls.CallListener
                    ());
            HashMap<String, String> requestHeaders = new HashMap<>();
            // The token carries the corrected seconds rather than device time. The encrypted token
            // travels as the "mdmToken" header.
            String tempToken = TokenUtils.buildToken(AgentApp.getContext(), correctedAtLong);
            String token = TokenUtils.encrypt(tempToken, "TOKEN_SECRET_PLACEHOLDER");
            requestHeaders.put("mdmToken", token);
            getHelper.send(requestHeaders, null, -1, 2);
        }
    }

    private static void syncTimeAfter(long correctionTime) {
        if (AgentState.canSync()) {
            long correctedAtLong = (new Date().getTime() / 1000) + correctionTime / 1000;
            TimeHolder.store(correctedAtLong * 1000);
            String postUrl = TIME_CORRECT_TAG;
            String baseUrl = com.google.firebase.R.MediaMetadataCompat();
            ApiRequest postHelper = new ApiRequest(1,
                    postUrl, baseUrl, new TimeCorrectCalls.CallListener
                    ());
            HashMap<String, String> requestHeaders = new HashMap<>();
            String tempToken = TokenUtils.buildToken(AgentApp.getContext(), correctedAtLong);
            String token = TokenUtils.encrypt(tempToken, "TOKEN_SECRET_PLACEHOLDER");
            requestHeaders.put("mdmToken", token);
            postHelper.send(requestHeaders, null, -1, 2);
        }
    }

    public static final class CallListener implements RequestListener {

        @Override
        public final void onSuccess(int expirationDate, String profile) {
            // The case numbers line up with the ids given to ApiRequest in syncTimeAt (0) and
            // syncTimeAfter (1).
            switch (expirationDate) {
                case 0: {
                    // After a successful response, the stored offset is cleared before the profile
                    // is handled.
                    TimeReceiver.clearTimeOffset();
                    Context context = AgentApp.getContext();
                    Prefs.putString(context, "IxlabexAgentPrefs", "LastMDMCheck", DateUtils.formatDate(GregorianCalendar.getInstance()));
                    context.sendBroadcast(new Intent("NotifyNewMDMCheck"));
                    new ProfileProcessor(profile, context);
                    break;
                }
                case 1: {
                    TimeReceiver.clearTimeOffset();
                    Context context = AgentApp.getContext();
                    ResponseStatus responseStatus = new ResponseStatus(profile);
                    // Only a response status code of 0 is accepted.
                    if (responseStatus.code == 0) {
                        // The current merged profile is copied to a backup before the payloads are
                        // cleared, so it survives the clear.
                        Prefs.putString(context, "IxlabexAgentPrefs", "backupMergedProfile",
                                Prefs.getString(context, "getPayloadPref", "mergedProfile"));
                        Prefs.clearPayloads(AgentApp.getContext());
                        Prefs.putString(context, "IxlabexAgentPrefs", "LastMDMCheck", DateUtils.formatDate(GregorianCalendar.getInstance()));
                        context.sendBroadcast(new Intent("NotifyNewMDMCheck"));
                        new ProfileProcessor(profile, AgentApp.getContext());
                    } else {
                        // For a non-zero status, only the checking flag is reset. No timestamp,
                        // broadcast or profile processing happens.
                        AgentState.setChecking(false);
                    }
                    break;
                }
                default:
                    break;
            }
        }

        @Override
        public final void onProgress(int res, String type, int args) {
        }

        @Override
        public final void onError(int call, String response, String payload, Integer keys,
                                  String exclude, String before) {
            switch (call) {
                case 0:
                case 1: {
                    // A 401 whose detail is "invalid_access" (in any letter case) asks
                    // TimeReceiver to recheck the date and time, if that check is enabled.
                    if (keys == 401 && exclude.equalsIgnoreCase("invalid_access")) {
                        if (TimeReceiver.isTimeCheckEnabled()) {
                            Intent timeCheck = new Intent(AgentApp.getContext(), TimeReceiver.class);
                            timeCheck.setAction("action_check_date_time");
                            AgentApp.getContext().sendBroadcast(timeCheck);
                        }
                    }
                    // Runs for either call id, whatever the error was, so a failed request never
                    // leaves the agent marked as checking.
                    AgentState.setChecking(false);
                    break;
                }
                default:
                    break;
            }
        }
    }
}
