package app;

import android.content.Context;

import java.util.Objects;

public final class ReportStatusInfo implements ReportInfo {
    private ClientCertificateManager storage;

    ReportStatusInfo(Context context) {
        this.storage = ClientCertificateManager.getInstance(context);
    }

    /**
     * Both checks use one timestamp so they agree. Both due gives COMBINED, otherwise whichever
     * one is due, and NONE when neither is.
     */
    @Override
    public final ReportInfo.ReportType getReportType(String tag) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean sdkDue = this.storage.isSdkReportDue(tag, currentTimeMillis);
        boolean globalDue = this.storage.isGlobalReportDue(currentTimeMillis);
        if (sdkDue && globalDue) {
            return ReportInfo.ReportType.COMBINED;
        }
        if (globalDue) {
            return ReportInfo.ReportType.GLOBAL;
        }
        if (sdkDue) {
            return ReportInfo.ReportType.SDK;
        }
        return ReportInfo.ReportType.NONE;
    }

    /**
     * Describes a ReportInfo component with one Context dependency. The factory builds the
     * instance from the container.
     */
    public static ComponentSpec<ReportInfo> component() {
        ComponentSpec.Builder builder = new ComponentSpec.Builder<>(ReportInfo.class, new Class[0], (byte) 0)
                .add(new DependencySpec(Context.class, 1));
        DeviceSecurityPolicy factory = ReportStatusInfo::create;
        Objects.requireNonNull(factory, "Null factory");
        builder.factory = factory;
        return builder.build();
    }

    static ReportInfo create(DependencyContainer container) {
        return new ReportStatusInfo(container.get(Context.class));
    }
}
