package o;

/** One named value of a report object: written as "name":value. */
public class JsonObjectEntry {
    private final String name;
    public JsonNode value;

    public JsonObjectEntry(String name, JsonNode value) {
        this.name = name;
        this.value = value;
    }

    public String getKey() {
        return name;
    }

    public String getName() {
        return name;
    }
}
