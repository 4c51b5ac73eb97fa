package o;

import android.view.View;

/** A view overlay that views are added to and removed from (see {@link ViewOverlayWrapper}). */
public interface getInfo {
    void IconCompatParcelizer(View view);

    void RemoteActionCompatParcelizer(View view);
}
