package o;

/** Another name the callers use for the report object {@link JsonObjectNode}. */
public class ReportGroup extends ObjectValue {
}
