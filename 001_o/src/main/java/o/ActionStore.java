package o;

import android.content.Context;

import org.json.JSONObject;

/** The user messages kept in the agent's database ({@link MessageStore}), as the action helpers use them. */
public final class ActionStore {

    private final MessageStore store;

    private ActionStore(MessageStore store) {
        this.store = store;
    }

    public static ActionStore getInstance(Context context) {
        return new ActionStore(MessageStore.getInstance(context));
    }

    /** Stores the message and returns its row id, or -1 on failure. */
    public long insert(JSONObject message) {
        return store.insertMessage(message);
    }

    /** Deletes the message with this row id; true when a row was deleted. */
    public boolean delete(long id) {
        return store.deleteMessage(id);
    }
}
