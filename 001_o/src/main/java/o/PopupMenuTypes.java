package o;

import android.widget.ListView;

/** The kinds of menu popups (appcompat's menu view types). */
public final class PopupMenuTypes {
    private PopupMenuTypes() {
    }

    /** A menu shown as a list in a window that can be shown and dismissed. */
    public interface Showable {
        void show();

        void dismiss();

        boolean isShowing();

        ListView getListView();
    }
}
