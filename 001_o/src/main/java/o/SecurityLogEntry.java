package o;

import org.json.JSONObject;

/** One saved security log event; reported as the {@link RecordItem} it makes. */
public final class SecurityLogEntry implements WrappedValue {
    private final RecordItem record;

    public SecurityLogEntry(JSONObject json) {
        record = new RecordItem(json);
    }

    @Override
    public String accept(Visitor visitor) {
        return record.accept(visitor);
    }
}
