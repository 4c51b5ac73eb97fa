package o;

import android.content.Context;

import eu.ixlabex.mdmagentoem.R;

/** Names shown in the setup texts; the configuration may store its own (WhiteLabelPrefs). */
public enum WhiteLabel {
    Solution;

    /** The solution name stored by the configuration, else the app's name. */
    public final String solutionName;

    WhiteLabel() {
        Context context = ContextProvider.get();
        String stored = context == null ? null : PrefsHelper.getString(context, "WhiteLabelPrefs", "solutionName");
        if (stored == null || stored.isEmpty()) {
            stored = context == null ? "" : context.getString(R.string.app_name);
        }
        this.solutionName = stored;
    }
}
