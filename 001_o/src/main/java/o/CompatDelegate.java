/*
 * Holds the abstract set of content-view, title, menu and lifecycle hooks that a concrete delegate
 * implements. The two create factories wrap an Activity or a Dialog in a CompatDelegateImpl. A
 * static registry keeps weak references to live delegates and is guarded by LOCK. Registering a
 * delegate first removes any existing entry for it, so each delegate is listed at most once. Every
 * removal pass also drops entries whose delegate has been garbage collected.
 */
package o;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public abstract class CompatDelegate {
    /**
     * Private and never assigned in this class, so getDefaultNightMode always returns -100, the
     * same value the base getLocalNightMode returns.
     */
    private static int defaultNightMode = -100;
    /**
     * Holds weak references, so being listed here does not keep a delegate or its Activity or
     * Dialog alive.
     */
    private static final CompactSet<WeakReference<CompatDelegate>> activeDelegates = new CompactSet<>();
    /**
     * Guards every read and write of activeDelegates.
     */
    private static final Object LOCK = new Object();

    public abstract PlaybackStateCompat getTitleBar();

    public abstract void setContentView(View view);

    public abstract boolean requestFeature(int i);

    /**
     * The base version ignores the mode; only a subclass that overrides it stores anything.
     */
    public void setLocalNightMode(int i) {
    }

    public int getLocalNightMode() {
        return -100;
    }

    public abstract void setContentView(View view, ViewGroup.LayoutParams layoutParams);

    public abstract void onStarted();

    public abstract void onStopped();

    public abstract void onPostResumed();

    public abstract void onDestroyed();

    public abstract void installViewFactory();

    public abstract void setContentView(int i);

    public abstract void onConfigurationChanged(Configuration configuration);

    public abstract void onCreated(Bundle bundle);

    public abstract void setTitle(CharSequence charSequence);

    public abstract <T extends View> T findViewById(int i);

    public abstract void invalidateMenu();

    public abstract void onPostCreated(Bundle bundle);

    public abstract void addContentView(View view, ViewGroup.LayoutParams layoutParams);

    public abstract MenuInflater getMenuInflater();

    public abstract void saveState(Bundle bundle);

    public static CompatDelegate create(Activity activity, ParcelableVolumeInfo parcelableVolumeInfo) {
        return new CompatDelegateImpl(activity, parcelableVolumeInfo);
    }

    public static CompatDelegate create(Dialog dialog, ParcelableVolumeInfo parcelableVolumeInfo) {
        return new CompatDelegateImpl(dialog, parcelableVolumeInfo);
    }

    CompatDelegate() {
    }

    @Deprecated
    public void onAttachContext(Context context) {
    }

    /**
     * Calls the deprecated hook and returns the same context unchanged; a subclass can override
     * this to substitute a wrapped context.
     */
    public Context attachContext(Context context) {
        onAttachContext(context);
        return context;
    }

    public static int getDefaultNightMode() {
        return defaultNightMode;
    }

    /**
     * The removal runs before the add, so registering the same delegate twice still leaves exactly
     * one entry.
     */
    static void register(CompatDelegate appCompatDelegate) {
        synchronized (LOCK) {
            removeFromDelegates(appCompatDelegate);
            activeDelegates.add(new WeakReference<>(appCompatDelegate));
        }
    }

    static void unregister(CompatDelegate appCompatDelegate) {
        synchronized (LOCK) {
            removeFromDelegates(appCompatDelegate);
        }
    }

    private static void removeFromDelegates(CompatDelegate appCompatDelegate) {
        // Java monitors are reentrant, so taking LOCK again while register or unregister already
        // holds it does not block.
        synchronized (LOCK) {
            Iterator<WeakReference<CompatDelegate>> it = activeDelegates.iterator();
            while (it.hasNext()) {
                CompatDelegate appCompatDelegate2 = it.next().get();
                // also drops references whose delegate has been collected
                if (appCompatDelegate2 == appCompatDelegate || appCompatDelegate2 == null) {
                    it.remove();
                }
            }
        }
    }
}
