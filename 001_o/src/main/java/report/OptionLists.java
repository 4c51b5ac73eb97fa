package report;

import java.util.ArrayList;
import java.util.List;

/** The option names of a report list as its items. */
public final class OptionLists {
    private OptionLists() {
    }

    public static List<OptionItem> of(List<?> names) {
        List<OptionItem> items = new ArrayList<>();
        for (Object name : names) {
            items.add(name instanceof OptionItem ? (OptionItem) name : new OptionItem(String.valueOf(name)));
        }
        return items;
    }
}
