/*
 * Keeps a rolling record of keyed app states in a dedicated preference file. For each state
 * received, it converts the state to a JSON object, reads the stored array, and writes back a new
 * array that holds the new state first, followed by the stored entries that AgentState.isRecent
 * accepts for the current time. Older entries are dropped on every write, so the stored order is
 * most recently received first.
 */
package eu.ixlabex.mdmagentoem.services;

import java.util.Collection;

import common.AgentState;
import common.AppContext;
import common.AppState;
import common.AppStatesService;
import common.Prefs;

import org.json.JSONArray;
import org.json.JSONObject;

public class KASService extends AppStatesService {

    private static final String KEYED_APP_STATUSES_PREFS_NAME = "receivedKeyedAppStatesDedicatedSharedPreference";
    private static final String KEYED_APP_STATUSES_TAG = "receivedKeyedAppStates";

    public KASService() {
    }


    @Override
    public final void onStatesReceived(Collection<AppState> keyedAppStates) {
        try{
            for (AppState keyedAppState:keyedAppStates) {
                try {
                    JSONObject jsonApp = new JSONObject();
                    jsonApp.put("packageName", keyedAppState.getPackageName());
                    jsonApp.put("key", keyedAppState.getKey());
                    jsonApp.put("message", keyedAppState.getMessage());
                    jsonApp.put("data", keyedAppState.getData());
                    jsonApp.put("severity", keyedAppState.getSeverity());
                    jsonApp.put("timestamp", keyedAppState.getTimestamp());
                    // Read inside the loop, so each state in one batch sees the array written for
                    // the previous state.
                    JSONArray receivedKeyedAppStates = Prefs.getJSONArray(AppContext.get(),KEYED_APP_STATUSES_PREFS_NAME, KEYED_APP_STATUSES_TAG);
                    // A missing array starts empty, so the first state received is stored on its
                    // own.
                    if (receivedKeyedAppStates == null)
                        receivedKeyedAppStates = new JSONArray();
                    // The new state is always kept, whatever its own timestamp; only the stored
                    // entries are filtered.
                    JSONArray statusSavedLessThan5minAgo = new JSONArray();
                    statusSavedLessThan5minAgo.put(jsonApp);
                    long currentTimestamp = System.currentTimeMillis();
                    for (int i = 0; i < receivedKeyedAppStates.length(); i++) {
                        JSONObject receivedApp = receivedKeyedAppStates.getJSONObject(i);
                        try {
                            // An entry without a readable timestamp throws here and is dropped by
                            // the empty catch.
                            long recivedAppTimestamp = receivedApp.getLong("timestamp");
                            if (AgentState.isRecent(recivedAppTimestamp, currentTimestamp))
                                statusSavedLessThan5minAgo.put(receivedApp);
                        }catch (Exception e){}
                    }
                    Prefs.putJSONArray(AppContext.get(),KEYED_APP_STATUSES_PREFS_NAME, KEYED_APP_STATUSES_TAG, statusSavedLessThan5minAgo);

                }catch(Exception e){
                    e.printStackTrace();
                }

            }
         }catch (Exception e){
            e.printStackTrace() ;
        }
    }
}
