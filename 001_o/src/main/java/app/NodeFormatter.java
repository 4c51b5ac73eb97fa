package app;

import java.util.List;

/** Writes nodes as text; an {@link ExclusionList} as its entries joined by commas. */
public class NodeFormatter {
    public String formatExclusionList(ExclusionList list) {
        List<ExclusionEntry> items = list.items;
        StringBuilder sb = new StringBuilder();
        if (items != null) {
            for (ExclusionEntry item : items) {
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(item.value);
            }
        }
        return sb.toString();
    }
}
