package o;

import java.time.format.TextStyle;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The texts of one date-time field's values in each text style (the bundled time library's locale
 * store). {@link #read(long, TextStyle)} gives the text of a value; the {@link #read} map gives,
 * per style (and for all styles under null), the (text, value) entries a parser tries, longest text
 * first. A style in which two values share a text has no entries: its texts cannot be parsed back.
 */
final class setUsbTetheringHolder {
    private static final Comparator<Map.Entry<String, Long>> LONGEST_FIRST =
            (a, b) -> b.getKey().length() - a.getKey().length();

    private final Map<TextStyle, Map<Long, String>> valueTexts;
    final Map<TextStyle, List<Map.Entry<String, Long>>> read;

    setUsbTetheringHolder(Map<TextStyle, Map<Long, String>> valueTexts) {
        this.valueTexts = valueTexts;
        Map<TextStyle, List<Map.Entry<String, Long>>> parsable = new HashMap<>();
        List<Map.Entry<String, Long>> all = new ArrayList<>();
        for (Map.Entry<TextStyle, Map<Long, String>> styleTexts : valueTexts.entrySet()) {
            Map<String, Map.Entry<String, Long>> byText = new HashMap<>();
            boolean unique = true;
            for (Map.Entry<Long, String> entry : styleTexts.getValue().entrySet()) {
                if (byText.put(entry.getValue(), new AbstractMap.SimpleImmutableEntry<>(entry.getValue(), entry.getKey())) != null) {
                    unique = false;
                    break;
                }
            }
            if (!unique) {
                continue;
            }
            List<Map.Entry<String, Long>> list = new ArrayList<>(byText.values());
            Collections.sort(list, LONGEST_FIRST);
            parsable.put(styleTexts.getKey(), list);
            all.addAll(list);
        }
        Collections.sort(all, LONGEST_FIRST);
        parsable.put(null, all);
        this.read = parsable;
    }

    /** The text of {@code value} in {@code style}, or null if the table has none. */
    String read(long value, TextStyle style) {
        Map<Long, String> texts = valueTexts.get(style);
        return texts != null ? texts.get(value) : null;
    }
}
