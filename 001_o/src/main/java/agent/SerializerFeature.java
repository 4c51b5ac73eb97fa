package agent;

/** Switches of the JSON output; each is one bit of a feature mask. */
public enum SerializerFeature {
    WriteClassName,
    WriteNullListAsEmpty,
    WriteNullStringAsEmpty,
    WriteNullNumberAsZero,
    WriteNullBooleanAsFalse;

    public final int mask = 1 << ordinal();

    public static int of(SerializerFeature... features) {
        int mask = 0;
        for (SerializerFeature feature : features) {
            mask |= feature.mask;
        }
        return mask;
    }
}
