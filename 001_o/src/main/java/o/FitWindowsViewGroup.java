package o;

import android.graphics.Rect;

/** A view group that tells a listener the insets it fits the system windows to. */
public interface FitWindowsViewGroup {
    void setOnFitSystemWindowsListener(OnFitSystemWindowsListener listener);

    /** Told the insets (see {@link InsetsLinearLayout#fitSystemWindows}). */
    interface OnFitSystemWindowsListener {
        void onFitSystemWindows(Rect insets);
    }
}
