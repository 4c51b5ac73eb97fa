package core;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Another name the callers use for {@link o.AgentState}, with the bookkeeping of one profile
 * application: the ids of the payloads started and not yet finished, and the first error message
 * per "payloadType-errorType" key. Both live as long as the process.
 */
public class AgentState extends o.AgentState {

    private static ArrayList<Integer> pendingIds;
    private static HashMap<String, String> errors = new HashMap<>();

    /** Starts a new application with no pending payloads and no errors. */
    public static void reset() {
        pendingIds = new ArrayList<>();
        errors = new HashMap<>();
    }

    /** Null until the first {@link #reset()}. */
    public static ArrayList<Integer> getPendingIds() {
        return pendingIds;
    }

    public static void savePendingIds(ArrayList<Integer> ids) {
        pendingIds = ids;
    }

    public static HashMap<String, String> getErrors() {
        return errors;
    }

    public static void saveErrors(HashMap<String, String> newErrors) {
        errors = newErrors;
    }

    public static VendorRedirect getRedirect() {
        return new VendorRedirect(getContext());
    }
}
