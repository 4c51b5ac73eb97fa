/*
 * Mutable holder of a view, an enabled flag and an index.
 */
package o;

import android.view.View;

@ClassMetadata
public final class ViewState {
    public boolean enabled = false;
    public int index = 0;
    public View view;

    public ViewState() {
    }

    public ViewState(Viewable view) {
        // The cast throws ClassCastException unless the Viewable is also a View.
        this.view = (View) view;
    }
}
