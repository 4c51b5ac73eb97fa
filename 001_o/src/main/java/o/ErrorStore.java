package o;

import android.content.Context;

import org.json.JSONArray;

/** Another name the callers use for the action errors of {@link agent.ActionStore}. */
public final class ErrorStore {
    private ErrorStore() {
    }

    public static void save(Context context, JSONArray errors) {
        agent.ActionStore.saveErrors(context, errors);
    }
}
