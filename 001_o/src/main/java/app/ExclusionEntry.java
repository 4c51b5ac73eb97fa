package app;

/** One entry of an {@link ExclusionList}. */
public class ExclusionEntry {
    public final String value;

    public ExclusionEntry(String value) {
        this.value = value;
    }
}
