/*
 * Wraps a Context so that its Resources go through ThemeResources, which hands each loaded
 * drawable to tint hooks, and reuses one wrapper per base context. wrap keeps a static list of
 * weak references guarded by sLock, so a wrapper can be collected once nothing else holds it. Each
 * call prunes cleared entries and then either returns an existing wrapper for the same base
 * context or builds and records a new one. getResources and getAssets answer from the wrapped
 * resources.
 */
package o;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ThemeContextWrapper extends ContextWrapper {
    private final Resources.Theme overrideTheme = null;
    private final Resources wrappedResources;
    private static final Object sLock = new Object();
    private static ArrayList<WeakReference<ThemeContextWrapper>> sWrappers;

    public static Context wrap(Context context) {
        if (shouldSkip(context)) {
            return context;
        }
        synchronized (sLock) {
            ThemeContextWrapper themeContextWrapper;
            // The first call only creates the list, because there is nothing yet to prune or
            // search.
            if (sWrappers == null) {
                sWrappers = new ArrayList();
            } else {
                int i;
                // Walking backward lets remove(i) run without skipping the entry that shifts down
                // into slot i.
                for (i = sWrappers.size() - 1; i >= 0; i--) {
                    WeakReference weakReference;
                    weakReference = (WeakReference)sWrappers.get(i);
                    if (weakReference == null || weakReference.get() == null) {
                        sWrappers.remove(i);
                    }
                }
                i = sWrappers.size() - 1;
                while (i >= 0) {
                    WeakReference weakReference;
                    weakReference = (WeakReference)sWrappers.get(i);
                    themeContextWrapper = weakReference != null ? (ThemeContextWrapper)weakReference.get() : null;
                    // Contexts are matched by identity, so two distinct context objects each get
                    // their own wrapper.
                    if (themeContextWrapper != null && themeContextWrapper.getBaseContext() == context) {
                        return themeContextWrapper;
                    }
                    --i;
                }
            }
            themeContextWrapper = new ThemeContextWrapper(context);
            sWrappers.add(new WeakReference(themeContextWrapper));
            return themeContextWrapper;
        }
    }

    private ThemeContextWrapper(Context context) {
        super(context);
        // Passes this wrapper rather than the base context, so the weak context inside the
        // resources is the wrapper itself.
        this.wrappedResources = new ThemeResources(this, context.getResources());
    }

    public final AssetManager getAssets() {
        return this.wrappedResources.getAssets();
    }

    public final Resources.Theme getTheme() {
        // overrideTheme is final and set to null, so both here and in setTheme the ContextWrapper
        // behaviour applies.
        Resources.Theme theme = this.overrideTheme;
        if (theme == null) {
            return super.getTheme();
        }
        return theme;
    }

    public final void setTheme(int i) {
        Resources.Theme theme = this.overrideTheme;
        if (theme == null) {
            super.setTheme(i);
        } else {
            theme.applyStyle(i, true);
        }
    }

    public final Resources getResources() {
        return this.wrappedResources;
    }

    // Already wrapped, or wrapping is only done below API 21
    private static boolean shouldSkip(Context context) {
        return (context instanceof ThemeContextWrapper)
               || (context.getResources() instanceof ThemeResources)
               || (context.getResources() instanceof WrappingResources)
               || Build.VERSION.SDK_INT >= 21;
    }
}
