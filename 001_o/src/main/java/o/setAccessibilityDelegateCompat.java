/*
 * Static helpers that deliver nested-scroll events to a ViewParent, whatever that parent supports.
 * The scroll methods first offer the call, type included, to a NestedScrollCallback parent;
 * otherwise they forward only for type 0, since the older callbacks take no type. On API 21 and
 * later they call the ViewParent method directly and treat an AbstractMethodError as a refusal or
 * a no-op. Below 21 only a NestedScrollingParent is called, and any other parent gets nothing. The
 * fling helpers skip both the type check and the NestedScrollCallback step.
 */
package o;

import android.os.Build;
import android.view.View;
import android.view.ViewParent;
import androidx.core.view.NestedScrollingParent;

public final class setAccessibilityDelegateCompat {
    public static boolean onStartNestedScroll(ViewParent viewParent, View view, View view2, int i, int i2) {
        if (viewParent instanceof NestedScrollCallback) {
            return ((NestedScrollCallback) viewParent).startScroll(view, view2, i, i2);
        }
        // A non-zero type cannot be expressed through the remaining calls, so such a start is
        // refused outright.
        if (i2 != 0) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 21) {
            try {
                return viewParent.onStartNestedScroll(view, view2, i);
            } catch (AbstractMethodError ignored) {
                return false;
            }
        } else if (viewParent instanceof NestedScrollingParent) {
            return ((NestedScrollingParent) viewParent).onStartNestedScroll(view, view2, i);
        } else {
            return false;
        }
    }

    public static void onNestedScrollAccepted(ViewParent viewParent, View view, View view2, int i, int i2) {
        if (viewParent instanceof NestedScrollCallback) {
            ((NestedScrollCallback) viewParent).acceptScroll(view, view2, i, i2);
        } else if (i2 == 0) {
            if (Build.VERSION.SDK_INT >= 21) {
                try {
                    viewParent.onNestedScrollAccepted(view, view2, i);
                } catch (AbstractMethodError ignored) {
                }
            } else if (viewParent instanceof NestedScrollingParent) {
                ((NestedScrollingParent) viewParent).onNestedScrollAccepted(view, view2, i);
            }
        }
    }

    public static void onStopNestedScroll(ViewParent viewParent, View view, int i) {
        if (viewParent instanceof NestedScrollCallback) {
            ((NestedScrollCallback) viewParent).stopScroll(view, i);
        } else if (i == 0) {
            if (Build.VERSION.SDK_INT >= 21) {
                try {
                    viewParent.onStopNestedScroll(view);
                } catch (AbstractMethodError ignored) {
                }
            } else if (viewParent instanceof NestedScrollingParent) {
                ((NestedScrollingParent) viewParent).onStopNestedScroll(view);
            }
        }
    }

    public static void onNestedScroll(ViewParent viewParent, View view, int i, int i2, int i3, int i4, int i5, int[] iArr) {
        // This parent receives the consumed array itself, and none of the steps below run.
        if (viewParent instanceof ReflectiveGenericLifecycleObserver) {
            ((ReflectiveGenericLifecycleObserver) viewParent).onNestedScroll(view, i, i2, i3, i4, i5, iArr);
            return;
        }
        // Every other parent is recorded as taking all of i3 and i4, even when the type rules out
        // every call below, because those calls have no array to report through. With iArr {1, 0},
        // i3 = 5 and i4 = -2, iArr becomes {6, -2}.
        iArr[0] = iArr[0] + i3;
        iArr[1] = iArr[1] + i4;
        if (viewParent instanceof NestedScrollCallback) {
            ((NestedScrollCallback) viewParent).notifyScrolled(view, i, i2, i3, i4, i5);
        } else if (i5 == 0) {
            if (Build.VERSION.SDK_INT >= 21) {
                try {
                    viewParent.onNestedScroll(view, i, i2, i3, i4);
                } catch (AbstractMethodError ignored) {
                }
            } else if (viewParent instanceof NestedScrollingParent) {
                ((NestedScrollingParent) viewParent).onNestedScroll(view, i, i2, i3, i4);
            }
        }
    }

    public static void onNestedPreScroll(ViewParent viewParent, View view, int i, int i2, int[] iArr, int i3) {
        if (viewParent instanceof NestedScrollCallback) {
            ((NestedScrollCallback) viewParent).preScroll(view, i, i2, iArr, i3);
        } else if (i3 != 0) {
        } else {
            // Reached only for type 0; with any other type and no NestedScrollCallback parent,
            // nothing is delivered and the consumed array is left as it was.
            if (Build.VERSION.SDK_INT >= 21) {
                try {
                    viewParent.onNestedPreScroll(view, i, i2, iArr);
                } catch (AbstractMethodError ignored) {
                }
            } else if (viewParent instanceof NestedScrollingParent) {
                ((NestedScrollingParent) viewParent).onNestedPreScroll(view, i, i2, iArr);
            }
        }
    }

    public static boolean onNestedFling(ViewParent viewParent, View view, float f, float f2, boolean z) {
        // Flings carry no type, so there is no NestedScrollCallback branch and no type check; only
        // the API-level split applies.
        if (Build.VERSION.SDK_INT >= 21) {
            try {
                return viewParent.onNestedFling(view, f, f2, z);
            } catch (AbstractMethodError ignored) {
                return false;
            }
        } else if (viewParent instanceof NestedScrollingParent) {
            return ((NestedScrollingParent) viewParent).onNestedFling(view, f, f2, z);
        } else {
            return false;
        }
    }

    public static boolean onNestedPreFling(ViewParent viewParent, View view, float f, float f2) {
        if (Build.VERSION.SDK_INT >= 21) {
            try {
                return viewParent.onNestedPreFling(view, f, f2);
            } catch (AbstractMethodError ignored) {
                return false;
            }
        } else if (viewParent instanceof NestedScrollingParent) {
            return ((NestedScrollingParent) viewParent).onNestedPreFling(view, f, f2);
        } else {
            return false;
        }
    }
}
