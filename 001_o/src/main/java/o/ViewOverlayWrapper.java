/*
 * Holds the overlay of a ViewGroup, taken once at construction. RemoteActionCompatParcelizer
 * removes a view from it and IconCompatParcelizer adds one.
 */
package o;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

public class ViewOverlayWrapper implements getInfo {
    private final ViewGroupOverlay overlay;

    public ViewOverlayWrapper(ViewGroup group) {
        this.overlay = group.getOverlay();
    }

    public void RemoteActionCompatParcelizer(View view) {
        this.overlay.remove(view);
    }

    public void IconCompatParcelizer(View view) {
        this.overlay.add(view);
    }
}
