package o;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Keeps the hooks that tint drawables as {@link ThemeResources} hands them out. */
final class DrawableTintManager {
    private static final DrawableTintManager INSTANCE = new DrawableTintManager();

    Hooks hooks;

    static DrawableTintManager getInstance() {
        return INSTANCE;
    }

    /** Tints a drawable loaded from resource id for a context. */
    interface Hooks {
        boolean tintDrawable(Context context, int resId, Drawable drawable);
    }
}
