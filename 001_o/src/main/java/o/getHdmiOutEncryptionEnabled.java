package o;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Stateless helper whose methods supply new lists, add to and merge them, unbox numbers, sum and
 * count; every public constant below is a separate instance of it.
 */
public final class getHdmiOutEncryptionEnabled implements APDUCommand, getSupportedAlgorithms, getAppInstallationList.IconCompatParcelizer, verifyBundle, OpenSDK, isNeedResize, access$600, UniversalCredentialUtil, createSecureChannel, isValidUri, invokeScreenshot, setShotType, bindSDK, changePin, getProviders, compressBitmap, bindWatchDog, get, restoreShotType, restoreGalleryType, removePackagesFromExemptList {
    public static final getHdmiOutEncryptionEnabled read;
    public static final getHdmiOutEncryptionEnabled MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver;
    public static final getHdmiOutEncryptionEnabled RatingCompat;
    public static final getHdmiOutEncryptionEnabled PlaybackStateCompat;
    public static final getHdmiOutEncryptionEnabled ComponentActivity$2;
    public static final getHdmiOutEncryptionEnabled ComponentActivity$3;
    public static final getHdmiOutEncryptionEnabled ParcelableVolumeInfo;
    public static final getHdmiOutEncryptionEnabled PlaybackStateCompat$CustomAction;
    public static final getHdmiOutEncryptionEnabled ImmLeaksCleaner;
    public static final getHdmiOutEncryptionEnabled write;
    public static final getHdmiOutEncryptionEnabled IconCompatParcelizer;
    public static final getHdmiOutEncryptionEnabled MediaBrowserCompat$CustomActionResultReceiver;
    public static final getHdmiOutEncryptionEnabled MediaBrowserCompat$SearchResultReceiver;
    public static final getHdmiOutEncryptionEnabled MediaMetadataCompat;
    public static final getHdmiOutEncryptionEnabled MediaBrowserCompat$MediaItem;
    public static final getHdmiOutEncryptionEnabled MediaDescriptionCompat;
    public static final getHdmiOutEncryptionEnabled MediaBrowserCompat$ItemReceiver;
    public static final getHdmiOutEncryptionEnabled MediaSessionCompat$QueueItem;
    public static final getHdmiOutEncryptionEnabled MediaSessionCompat$ResultReceiverWrapper;
    public static final getHdmiOutEncryptionEnabled MediaSessionCompat$Token;
    public static final getHdmiOutEncryptionEnabled RemoteActionCompatParcelizer;

    static {
        // Each constant is its own instance, so they can be told apart by reference even though
        // they behave the same.
        read = new getHdmiOutEncryptionEnabled();
        MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver = new getHdmiOutEncryptionEnabled();
        RatingCompat = new getHdmiOutEncryptionEnabled();
        PlaybackStateCompat = new getHdmiOutEncryptionEnabled();
        ComponentActivity$2 = new getHdmiOutEncryptionEnabled();
        ComponentActivity$3 = new getHdmiOutEncryptionEnabled();
        ParcelableVolumeInfo = new getHdmiOutEncryptionEnabled();
        PlaybackStateCompat$CustomAction = new getHdmiOutEncryptionEnabled();
        ImmLeaksCleaner = new getHdmiOutEncryptionEnabled();
        write = new getHdmiOutEncryptionEnabled();
        IconCompatParcelizer = new getHdmiOutEncryptionEnabled();
        MediaBrowserCompat$CustomActionResultReceiver = new getHdmiOutEncryptionEnabled();
        MediaBrowserCompat$SearchResultReceiver = new getHdmiOutEncryptionEnabled();
        MediaMetadataCompat = new getHdmiOutEncryptionEnabled();
        MediaBrowserCompat$MediaItem = new getHdmiOutEncryptionEnabled();
        MediaDescriptionCompat = new getHdmiOutEncryptionEnabled();
        MediaBrowserCompat$ItemReceiver = new getHdmiOutEncryptionEnabled();
        MediaSessionCompat$QueueItem = new getHdmiOutEncryptionEnabled();
        MediaSessionCompat$ResultReceiverWrapper = new getHdmiOutEncryptionEnabled();
        MediaSessionCompat$Token = new getHdmiOutEncryptionEnabled();
        RemoteActionCompatParcelizer = new getHdmiOutEncryptionEnabled();
    }

    @Override
    public final double IconCompatParcelizer(Object obj) {
        // Only a boxed Double is accepted; another Number type throws ClassCastException and null
        // throws NullPointerException.
        Number number = (Double) obj;
        int i = OpenSDK$2.write;
        return number.doubleValue();
    }

    @Override
    public final int MediaBrowserCompat$CustomActionResultReceiver(Object obj) {
        // Same rule for Integer: other boxed types throw ClassCastException.
        Number number = (Integer) obj;
        int i = releasePendingPost.write;
        return number.intValue();
    }

    @Override
    public final long MediaMetadataCompat(Object obj) {
        // Same rule for Long: other boxed types throw ClassCastException.
        Number number = (Long) obj;
        int i = setVolume.read;
        return number.longValue();
    }

    @Override
    public final Object RemoteActionCompatParcelizer(int i) {
        int i2 = popRequest.RemoteActionCompatParcelizer;
        // Returns a new Object array of length i; a negative i throws NegativeArraySizeException.
        return new Object[i];
    }

    @Override
    public final Object MediaBrowserCompat$CustomActionResultReceiver(Object obj, Object obj2) {
        List list = (List) obj;
        List list2 = (List) obj2;
        Set set = postCommand.read;
        // Appends the second list into the first and returns the first, so the first list must be
        // mutable and is changed in place.
        list.addAll(list2);
        return list;
    }

    @Override
    public final invokeScreenshot IconCompatParcelizer(invokeScreenshot other) {
        // requireNonNull makes a null argument fail when composing, not later when the composed
        // function runs.
        Objects.requireNonNull(other);
        return new access$302(this, other, 0);
    }

    @Override
    public final removePackagesFromExemptList IconCompatParcelizer(removePackagesFromExemptList after) {
        Objects.requireNonNull(after);
        return new getKeychainUri(this, after, 2);
    }

    @Override
    public final verifyBundle MediaBrowserCompat$CustomActionResultReceiver(verifyBundle other) {
        Objects.requireNonNull(other);
        return new getKeychainUri(this, other, 0);
    }

    @Override
    public final verifyBundle RemoteActionCompatParcelizer(verifyBundle other) {
        Objects.requireNonNull(other);
        return new getKeychainUri(this, other, 1);
    }

    @Override
    public final invokeScreenshot RemoteActionCompatParcelizer() {
        return new InternalScreenShotHelper(this, 0);
    }

    @Override
    public final invokeScreenshot MediaBrowserCompat$CustomActionResultReceiver(invokeScreenshot other) {
        Objects.requireNonNull(other);
        return new access$302(this, other, 1);
    }

    @Override
    public final boolean write(Object obj) {
        // True only when the object's write field is set; an object that is not a removeEngine
        // throws ClassCastException.
        return ((removeEngine) obj).write != null;
    }

    @Override
    public final double IconCompatParcelizer(double d, double d2) {
        // Math.max returns NaN if either argument is NaN.
        return Math.max(d, d2);
    }

    @Override
    public final long IconCompatParcelizer(long j, long j2) {
        // Long addition wraps on overflow, e.g. Long.MAX_VALUE + 1 gives Long.MIN_VALUE.
        return j + j2;
    }

    @Override
    public final void IconCompatParcelizer(Object obj, long j) {
        ((setMinor) obj).MediaBrowserCompat$CustomActionResultReceiver(j);
    }

    @Override
    public final long MediaBrowserCompat$CustomActionResultReceiver(double d) {
        int i = OpenSDK$2.write;
        // Each element counts as 1 whatever its value, so summing these results gives the element
        // count.
        return 1L;
    }

    @Override
    public final long MediaBrowserCompat$CustomActionResultReceiver(int i) {
        int i2 = releasePendingPost.write;
        return 1L;
    }

    @Override
    public final int RemoteActionCompatParcelizer(int i, int i2) {
        // Int addition wraps on overflow, e.g. Integer.MAX_VALUE + 1 gives Integer.MIN_VALUE.
        return i + i2;
    }

    @Override
    public final Object RemoteActionCompatParcelizer(long j) {
        return Long.valueOf(j);
    }

    @Override
    public final void RemoteActionCompatParcelizer(Object obj) {
    }

    @Override
    public final Object read(double d) {
        return Double.valueOf(d);
    }

    @Override
    public final Object read(Object obj) {
        // Returns the container unchanged.
        Set set = postCommand.read;
        return obj;
    }

    @Override
    public final long write(long j) {
        int i = setVolume.read;
        return 1L;
    }

    @Override
    public final Object write() {
        // Every call gives a new empty list, so containers are never shared between calls.
        return new ArrayList();
    }

    @Override
    public final void write(Object obj, double d) {
        ((SdpCreationParamBuilder) obj).RemoteActionCompatParcelizer(d);
    }

    @Override
    public final void write(Object obj, int i) {
        ((getParam) obj).read(i);
    }

    @Override
    public final void write(Object obj, Object obj2) {
        ((List) obj).add(obj2);
    }
}
