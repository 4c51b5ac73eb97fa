/*
 * Builds the "networkStats" report entry from the list that ItemList.parse reads. Whenever that
 * list is non-empty, it also marks in the "IxlabexAgentPrefs" preferences that the detailed stats
 * timestamp must be updated.
 */
package app;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import o.AppContext;
import o.ItemList;
import o.PrefsWriter;
import o.ReportEntry;

public final class NetStatsModule extends ReportEntry {

    public NetStatsModule() {
        super("networkStats", new ItemList(init()));
    }

    // Detailed stats are only read on API 23 and above; below that the list stays null.
    private static List init() {
        List list;
        if (Build.VERSION.SDK_INT >= 23) {
            List stats = ItemList.parse(AppContext.context());
            list = new ArrayList<>(stats);
            // An empty result leaves the preference untouched.
            if (!list.isEmpty()) {
                PrefsWriter.putBoolean(AppContext.context(), "IxlabexAgentPrefs",
                        "mustUpdateDetailedStatsTimeStamp", true);
            }
        } else {
            AppContext.init();
            list = null;
        }
        return list;
    }
}
