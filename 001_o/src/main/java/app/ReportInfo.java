package app;

/**
 * Which heartbeat a report for an SDK carries: none, the SDK's own, the app-wide one, or both.
 */
public interface ReportInfo {
    ReportType getReportType(String tag);

    enum ReportType {
        NONE(0),
        SDK(1),
        GLOBAL(2),
        COMBINED(3);

        private final int code;

        ReportType(int code) {
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }
    }
}
