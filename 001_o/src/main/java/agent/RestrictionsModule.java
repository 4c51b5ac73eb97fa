package agent;

import o.ReportEntry;
import o.RestrictionReport;

/** The state of each device restriction, read when the module is built. */
public final class RestrictionsModule extends ReportEntry {

    public RestrictionsModule() {
        super("restrictionsList", new RestrictionReport());
    }
}
