package o;

import android.content.Context;
import android.content.Intent;

import eu.ixlabex.mdmagentoem.receiver.PayloadApplicationReceiver;
import eu.ixlabex.mdmagentoem.services.WebFilterJob;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The webFilterCommand that {@link WebFilterPayload} sends: stores the white, black and bookmark
 * lists as the web filter in force ({@link WebFilterConfig}), which the web kiosk and the browser
 * job (WebFilterJob) read, tells an open web kiosk to reload its lists and finishes the payload.
 */
public final class WebFilterCommand implements KioskSetting {
    private final JSONObject config = new JSONObject();
    private int uuid = -1;

    @Override
    public void parse(Intent intent) {
        uuid = intent.getIntExtra("UUID", -1);
        for (String list : new String[] {"whiteList", "blackList", "bookmarksList"}) {
            try {
                JSONArray values = new JSONArray(intent.getStringExtra(list));
                // An empty list counts as no list, so an empty whitelist blocks nothing.
                if (values.length() > 0) {
                    config.put(list, values);
                }
            } catch (Exception missingOrUnreadable) {
                // left out of the filter
            }
        }
    }

    @Override
    public void execute(Context context) {
        PrefsHelper.putJson(context, WebFilterConfig.PREFS, WebFilterConfig.KEY, config);
        WebFilterJob.start(context);
        WebFilterJob.schedule(context);
        context.sendBroadcast(new Intent("IxlabexWebViewUpdate"));
        Intent finish = new Intent(context, PayloadApplicationReceiver.class);
        finish.setAction("finishPayloadAction");
        finish.putExtra("payloadUuid", uuid);
        finish.putExtra("payloadType", 6);
        context.sendBroadcast(finish);
    }
}
