/*
 * Resources that pass each drawable, after loading it by id, to the tint hooks of
 * DrawableTintManager together with the owning context.
 */
package o;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;

final class ThemeResources extends DelegatingResources {

    @Override
    public Drawable getDrawable(int i) {
        Drawable drawable;
        Context context;
        drawable = super.getDrawable(i);
        // The context is held weakly, so if it has been collected, or the drawable or the hooks
        // are null, the drawable is returned untinted.
        context = this.contextRef.get();
        if (drawable != null && context != null) {

            DrawableTintManager.Hooks hooks = DrawableTintManager.getInstance().hooks;
            if (hooks != null)
                hooks.tintDrawable(context, i, drawable);
        }

        return drawable;
    }
    private final WeakReference<Context> contextRef;

    public ThemeResources(Context context, Resources res) {
        super(res);
        this.contextRef = new WeakReference(context);
    }
}
