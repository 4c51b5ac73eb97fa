package o;

import android.content.Context;

import java.util.List;

/** Another name the callers use for the list value {@link JsonArrayNode}. */
public class ItemList extends ListValue {

    public ItemList(List<? extends JsonNode> elements) {
        super(elements);
    }

    /** The detailed per-app network usage, see {@link NetworkStatsCollector#getAppUsage}. */
    public static List parse(Context context) {
        return NetworkStatsCollector.getAppUsage(context);
    }
}
