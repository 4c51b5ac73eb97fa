/*
 * Bundles many small stateless functions into one class, each method implementing one functional
 * interface: unboxing casts, boxing, array and list factories, list accumulation and merging,
 * sums, a maximum, constant ones and a presence test. The class has no instance fields, and its 21
 * static instances are all created the same way, so each behaves identically. get, accept(Object,
 * Object) and apply(Object, Object) fit together as supplier, accumulator and combiner that gather
 * items into an ArrayList. The combinator methods wrap this object in CombinedPredicate,
 * InternalScreenShotHelper or ComposedFunction together with a mode number.
 */
package o;

import agent.ComposedFunction;
import app.CompatConsumer;
import app.CompatFunction;
import app.IntStats;
import java.util.ArrayList;
import java.util.List;
import java.util.LongSummaryStatistics;
import java.util.Objects;
import java.util.function.ToDoubleFunction;

public final class getHdmiOutEncryptionEnabled implements APDUCommand, ToDoubleFunction, ToIntConverter, CompatFunction, OpenSDK, ToLongConverter, BinaryFunction, UniversalCredentialUtil, LongCombiner, ObjLongAccumulator, Filter, DoubleToLongConverter, IntToLongConverter, PinOperation, SizedFactory, DoubleMapper, LongMapping, agent.ResizeListener, IntAccumulator, PairConsumer, CompatConsumer {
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
    public final double applyAsDouble(Object obj) {
        // Casts to Double, so any other boxed type throws ClassCastException even when numeric,
        // for example an Integer 3.
        Number number = (Double) obj;
        return number.doubleValue();
    }

    @Override
    public final int resolve(Object obj) {
        // Casts to Integer, so a Long or Double argument throws ClassCastException.
        Number number = (Integer) obj;
        return number.intValue();
    }

    @Override
    public final long convert(Object obj) {
        // Casts to Long, so an Integer argument throws ClassCastException.
        Number number = (Long) obj;
        return number.longValue();
    }

    @Override
    public final Object get(int i) {
        // Makes a new Object array of length i, so 4 gives four null slots, and a negative i
        // throws NegativeArraySizeException.
        return new Object[i];
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        // Merges the second list into the first and returns the first, so the first list is
        // changed in place and must accept additions.
        List list = (List) obj;
        List list2 = (List) obj2;
        list.addAll(list2);
        return list;
    }

    @Override
    public final Filter and(Filter other) {
        Objects.requireNonNull(other);
        // The third argument selects the mode: and passes 0 here, while or passes 1.
        return new CombinedPredicate(this, other, 0);
    }

    @Override
    public final CompatConsumer andThen(CompatConsumer after) {
        Objects.requireNonNull(after);
        // The consumer andThen uses mode 2, while the function andThen uses 0 and compose uses 1,
        // all in ComposedFunction.
        return new ComposedFunction(this, after, 2);
    }

    @Override
    public final CompatFunction andThen(CompatFunction other) {
        Objects.requireNonNull(other);
        return new ComposedFunction(this, other, 0);
    }

    @Override
    public final CompatFunction compose(CompatFunction other) {
        Objects.requireNonNull(other);
        return new ComposedFunction(this, other, 1);
    }

    @Override
    public final Filter negate() {
        // Negation wraps this object with mode 0.
        return new InternalScreenShotHelper(this, 0);
    }

    @Override
    public final Filter or(Filter other) {
        Objects.requireNonNull(other);
        return new CombinedPredicate(this, other, 1);
    }

    @Override
    public final boolean test(Object obj) {
        // True only when the optional holds a value; an object that is not an OptionalValue
        // throws ClassCastException.
        return ((OptionalValue) obj).isPresent();
    }

    @Override
    public final double applyDoubles(double d, double d2) {
        // Math.max returns NaN if either argument is NaN, and prefers 0.0 over -0.0.
        return Math.max(d, d2);
    }

    @Override
    public final long combine(long j, long j2) {
        // Overflow wraps around, so Long.MAX_VALUE plus 1 gives Long.MIN_VALUE.
        return j + j2;
    }

    /**
     * Feeds the long into the LongSummaryStatistics, which updates its count, sum, minimum and
     * maximum.
     */
    @Override
    public final void accept(Object obj, long j) {
        ((LongSummaryStatistics) obj).accept(j);
    }

    @Override
    public final long convert(double d) {
        // Ignores its argument and always returns 1, as convert(int) and write(long) also do.
        return 1L;
    }

    @Override
    public final long convert(int i) {
        return 1L;
    }

    @Override
    public final int combine(int i, int i2) {
        // Overflow wraps around, so Integer.MAX_VALUE plus 1 gives Integer.MIN_VALUE.
        return i + i2;
    }

    @Override
    public final Object create(long j) {
        return Long.valueOf(j);
    }

    /**
     * Discards its input and has no effect.
     */
    @Override
    public final void accept(Object obj) {
    }

    @Override
    public final Object map(double d) {
        return Double.valueOf(d);
    }

    @Override
    public final Object apply(Object obj) {
        // Returns its argument unchanged.
        return obj;
    }

    @Override
    public final long write(long j) {
        return 1L;
    }

    @Override
    public final Object get() {
        // Each call creates a fresh empty ArrayList, so no two callers share one list.
        return new ArrayList();
    }

    /**
     * Hands the double to the accept method of the SdpCreationParamBuilder passed as obj.
     */
    @Override
    public final void apply(Object obj, double d) {
        ((SdpCreationParamBuilder) obj).accept(d);
    }

    /**
     * Hands the int to the accept method of the IntStats passed as obj.
     */
    @Override
    public final void write(Object obj, int i) {
        ((IntStats) obj).accept(i);
    }

    /**
     * Appends obj2 to the list passed as obj and returns nothing.
     */
    @Override
    public final void accept(Object obj, Object obj2) {
        ((List) obj).add(obj2);
    }
}
