package report;

import o.AppContext;
import o.PreferenceReader;
import o.ReportEntry;
import o.StringValue;

public final class MdmPushDeviceTokenEntry extends ReportEntry {
    // Value is the push registration id kept in the app's preferences.
    public MdmPushDeviceTokenEntry() {
        super("mdmPushDeviceToken",
                new StringValue(PreferenceReader.readString(AppContext.get(),
                "SafeSharedPreferences", "PropertyRegId")));
    }

    /**
     * Returns the same literal passed to super, so the name always matches the constructor's key.
     */
    @Override
    public final String getName() {
        return "mdmPushDeviceToken";
    }
}
