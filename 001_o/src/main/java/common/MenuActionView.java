package common;

import android.content.Context;
import android.view.View;

/** Makes the action view of a menu item (see {@link MenuItemHelper#setActionView}). */
public abstract class MenuActionView {
    private final Context context;

    protected MenuActionView(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }

    public abstract View onCreateActionView();
}
