/*
 * Decides which kind of status report is due for a tag by asking a DailyHeartBeatStore, taken for
 * the given Context, for a per-tag record and a global one. component builds the dependency
 * descriptor that registers this class as the ReportInfo implementation. That descriptor takes a
 * Context dependency and uses create as its factory.
 */
package app;

import android.content.Context;

import java.util.Objects;

import common.ComponentDescriptor;
import o.DependencyContainer;
import o.DeviceSecurityPolicy;

public final class ReportStatusInfo implements ReportInfo {
    private o.DailyHeartBeatStore storage;

    ReportStatusInfo(Context context) {
        this.storage = o.DailyHeartBeatStore.getInstance(context);
    }

    @Override
    public final ReportInfo.ReportType getReportType(String tag) {
        long currentTimeMillis = System.currentTimeMillis();
        // Both marks run before any test, so the per-tag and global records are each updated on
        // every call and neither is skipped.
        boolean sdkDue = this.storage.markIfDue(tag, currentTimeMillis);
        boolean globalDue = this.storage.markGlobalFire(currentTimeMillis);
        // Both due gives COMBINED, only global gives GLOBAL, only the tag gives SDK, and neither
        // gives NONE.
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

    public static ComponentDescriptor<ReportInfo> component() {
        ComponentDescriptor.Builder builder = new ComponentDescriptor.Builder<>(ReportInfo.class, new Class[0], (byte) 0)
                .addDependency(new o.ComponentDependency(Context.class, 1));
        DeviceSecurityPolicy factory = ReportStatusInfo::create;
        // A null factory stops the build here with a NullPointerException carrying the message
        // "Null factory".
        Objects.requireNonNull(factory, "Null factory");
        builder.factory = factory;
        return builder.build();
    }

    static ReportInfo create(DependencyContainer container) {
        // The instance is built from the Context that the container resolves for the declared
        // dependency.
        return new ReportStatusInfo(container.get(Context.class));
    }
}
