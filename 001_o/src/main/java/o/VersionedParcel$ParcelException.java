package o;

/** Base interface of the owner interfaces {@link RatingCompat} and {@link ParcelableProvider}. */
public interface VersionedParcel$ParcelException {
}
