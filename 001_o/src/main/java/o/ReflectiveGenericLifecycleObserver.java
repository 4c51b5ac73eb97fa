/*
 * Extends the nested-scroll callback with an onNestedScroll overload taking five ints and an int
 * array.
 */
package o;

import android.view.View;

public interface ReflectiveGenericLifecycleObserver extends NestedScrollCallback {
    void onNestedScroll(View target, int i, int i2, int i3, int i4, int i5, int[] iArr);
}
