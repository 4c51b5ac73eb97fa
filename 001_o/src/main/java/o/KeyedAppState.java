package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A keyed app state (feedback) an app sent, as saved: {packageName, key, message, data, severity,
 * timestamp}. A group holds the states of one package: {packageName, states}. Unset fields are left
 * out of the report.
 */
public final class KeyedAppState implements WrappedValue {
    public String packageName;
    public String key;
    public String message;
    public String data;
    public Integer severity;
    public Long timestamp;
    public List<KeyedAppState> states;

    public KeyedAppState() {
    }

    public KeyedAppState(JSONObject json) throws JSONException {
        packageName = json.getString("packageName");
        key = json.has("key") ? json.getString("key") : null;
        message = json.has("message") ? json.getString("message") : null;
        data = json.has("data") ? json.getString("data") : null;
        severity = json.has("severity") ? json.getInt("severity") : null;
        timestamp = json.has("timestamp") ? json.getLong("timestamp") : null;
    }

    @Override
    public String accept(Visitor visitor) {
        ObjectValue object = new ObjectValue();
        if (packageName != null) {
            object.add(new ReportEntry("packageName", new StringValue(packageName)));
        }
        if (key != null) {
            object.add(new ReportEntry("key", new StringValue(key)));
        }
        if (message != null) {
            object.add(new ReportEntry("message", new StringValue(message)));
        }
        if (data != null) {
            object.add(new ReportEntry("data", new StringValue(data)));
        }
        if (severity != null) {
            object.add(new ReportEntry("severity", new IntValue(severity)));
        }
        if (timestamp != null) {
            object.add(new ReportEntry("timestamp", new LongValue(timestamp)));
        }
        if (states != null) {
            object.add(new ReportEntry("states", new ListValue(new ArrayList<>(states))));
        }
        return visitor.visit(object);
    }
}
