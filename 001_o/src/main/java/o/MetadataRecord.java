package o;

import java.util.List;

/**
 * The app's metadata that the analytics client sends its measurement service with each call,
 * as read back from a safe parcel by ToastGravityCreator (field ids 2 to 25, in this order).
 */
public final class MetadataRecord {
    public final String name;
    public final String origin;
    public final String phone;
    public final String mAppId;
    public final long creationTimestamp;
    public final long firstOpenTimestamp;
    public final String firebaseInstanceId;
    public final boolean mGmpAppIdMeasurementEnabled;
    public final boolean isMeasurementEnabled;
    public final long sentinelLong;
    public final String extraText;
    public final long extraTimestamp;
    public final long mFirebaseAnalyticsApiAdminCallInvocations;
    public final int versionCode;
    public final boolean secondaryEnabled;
    public final boolean tertiaryEnabled;
    public final boolean extraFlag;
    public final String googleAppIdFromApiProject;
    public final Boolean isMeasurementEnabledFromContainer;
    public final long lastTimestamp;
    public final List<String> stringList;
    public final String trailingText;
    public final String finalText;

    public MetadataRecord(String name,
            String origin,
            String phone,
            String mAppId,
            long creationTimestamp,
            long firstOpenTimestamp,
            String firebaseInstanceId,
            boolean mGmpAppIdMeasurementEnabled,
            boolean isMeasurementEnabled,
            long sentinelLong,
            String extraText,
            long extraTimestamp,
            long mFirebaseAnalyticsApiAdminCallInvocations,
            int versionCode,
            boolean secondaryEnabled,
            boolean tertiaryEnabled,
            boolean extraFlag,
            String googleAppIdFromApiProject,
            Boolean isMeasurementEnabledFromContainer,
            long lastTimestamp,
            List<String> stringList,
            String trailingText,
            String finalText) {
        this.name = name;
        this.origin = origin;
        this.phone = phone;
        this.mAppId = mAppId;
        this.creationTimestamp = creationTimestamp;
        this.firstOpenTimestamp = firstOpenTimestamp;
        this.firebaseInstanceId = firebaseInstanceId;
        this.mGmpAppIdMeasurementEnabled = mGmpAppIdMeasurementEnabled;
        this.isMeasurementEnabled = isMeasurementEnabled;
        this.sentinelLong = sentinelLong;
        this.extraText = extraText;
        this.extraTimestamp = extraTimestamp;
        this.mFirebaseAnalyticsApiAdminCallInvocations = mFirebaseAnalyticsApiAdminCallInvocations;
        this.versionCode = versionCode;
        this.secondaryEnabled = secondaryEnabled;
        this.tertiaryEnabled = tertiaryEnabled;
        this.extraFlag = extraFlag;
        this.googleAppIdFromApiProject = googleAppIdFromApiProject;
        this.isMeasurementEnabledFromContainer = isMeasurementEnabledFromContainer;
        this.lastTimestamp = lastTimestamp;
        this.stringList = stringList;
        this.trailingText = trailingText;
        this.finalText = finalText;
    }
}
