package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class AppFeedbacksField extends DeviceInfoField {
    public AppFeedbacksField() {
        // The list is built once, when this field is constructed.
        super("appFeedbacks", new ListValue(new ArrayList(loadAppFeedbacks())));
    }

    // Groups the stored keyed app states by package name.
    private static List<KeyedAppState> loadAppFeedbacks() {
        // A missing preference is treated as an empty array, giving an empty list.
        JSONArray keyedAppStates = PrefsStore.readJsonArray(AppContext.get(), "receivedKeyedAppStatesDedicatedSharedPreference", "receivedKeyedAppStates");
        if (keyedAppStates == null) {
            keyedAppStates = new JSONArray();
        }
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < keyedAppStates.length(); i++) {
            try {
                // An entry that fails to parse is skipped; the others are still grouped.
                KeyedAppState state = new KeyedAppState(keyedAppStates.getJSONObject(i));
                int index = 0;
                boolean found = false;
                while (true) {
                    // Linear search; states of one package match even when letter case differs.
                    if (index >= arrayList.size()) {
                        break;
                    }
                    KeyedAppState group = (KeyedAppState) arrayList.get(index);
                    if (group.packageName.equalsIgnoreCase(state.packageName)) {
                        // Member states drop their package name, so only the group entry carries
                        // it.
                        state.packageName = null;
                        group.states.add(state);
                        found = true;
                        break;
                    } else {
                        index++;
                    }
                }
                if (!found) {
                    // A new group keeps the spelling of the first state seen for that package.
                    String packageName = state.packageName;
                    state.packageName = null;
                    ArrayList states = new ArrayList();
                    states.add(state);
                    KeyedAppState newGroup = new KeyedAppState();
                    newGroup.packageName = packageName;
                    newGroup.states = states;
                    arrayList.add(newGroup);
                }
            } catch (JSONException ignored) {
            }
        }
        return arrayList;
    }
}
