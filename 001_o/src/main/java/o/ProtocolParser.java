package o;

import common.InputSource;

/** The TV board's texts and numbers for the picture's colour temperature and the input sources. */
public final class ProtocolParser {

    private ProtocolParser() {
    }

    /** The board's colour-temperature name (any case); an unknown name is Standard. */
    public static ColorTemperature parse(String raw) {
        for (ColorTemperature value : ColorTemperature.values()) {
            if (value.name().equalsIgnoreCase(raw)) {
                return value;
            }
        }
        return ColorTemperature.Standard;
    }

    /** The board's index of an input source: its place in the board's list. */
    public static int sourceIndex(InputSource source) {
        return source.ordinal();
    }
}
