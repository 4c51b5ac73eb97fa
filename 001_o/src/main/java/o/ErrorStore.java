package o;

import android.content.Context;

import org.json.JSONArray;

/** Another name ReportErrorCommand uses for the action errors kept by {@link agent.ActionStore}. */
public final class ErrorStore {

    private ErrorStore() {
    }

    public static void save(Context context, JSONArray errors) {
        agent.ActionStore.saveErrors(context, errors);
    }
}
