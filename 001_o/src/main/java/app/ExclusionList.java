/*
 * A formattable node that holds a list of exclusion entries and hands itself to the formatter's
 * exclusion-list method to be formatted.
 */
package app;

import java.util.ArrayList;
import java.util.List;

public class ExclusionList
        implements FormattableNode {
    public List<ExclusionEntry> items = null;

    public ExclusionList() {
    }

    public ExclusionList(List<ExclusionEntry> list) {
        this.items = list;
    }

    @Override
    public final String format(NodeFormatter formatter) {
        return formatter.formatExclusionList(this);
    }

    /**
     * Null items are ignored, and the list is created on the first add if the constructor gave
     * none. Any exception from the list's add, such as one from an unmodifiable list, is dropped.
     */
    public final void add(ExclusionEntry item) {
        if (item != null) {
            if (this.items == null) {
                this.items = new ArrayList<ExclusionEntry>();
            }
            try {
                this.items.add(item);
            } catch (Exception exception) {
            }
        }

    }
}
