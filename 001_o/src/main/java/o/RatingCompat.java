/*
 * Extends another interface in this package and adds a getter for an OnBackPressedDispatcher.
 */
package o;

import androidx.activity.OnBackPressedDispatcher;

public interface RatingCompat extends VersionedParcel$ParcelException {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
