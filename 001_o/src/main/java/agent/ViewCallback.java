/*
 * Listener told when a view is hidden and when it is shown.
 */
package agent;

import android.view.View;

public interface ViewCallback {
    void onViewHidden(View view);

    void onViewShown(View view);
}
