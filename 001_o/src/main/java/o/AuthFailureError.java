/*
 * Scans a range of child views and tests each child's start and end edges against the parent's,
 * obtained through a Callback. Views are picked by bit flags that say which edge comparisons must
 * come out greater, equal or less. findView and isViewWithinBounds both load one reused Bounds
 * with the edges and a flag set, then call matches.
 */
package o;

import android.view.View;

public final class AuthFailureError {
    /**
     * One Bounds is reused for every test, so each call overwrites the edges and flags left by the
     * previous one.
     */
    private Bounds bounds;
    final Callback callback;

    AuthFailureError(Callback callback) {
        this.callback = callback;
        this.bounds = new Bounds();
    }

    static final class Bounds {
        int childEnd;
        int parentEnd;
        int flags = 0;
        int childStart;
        int parentStart;

        Bounds() {
        }

        // Each 3-bit group of the flags lists the accepted results (greater = 1, equal = 2, less = 4)
        // of one edge comparison; every selected group has to match.
        final boolean matches() {
            int comparison;
            int lastComparison;
            int startToStartFlags = this.flags;
            // Groups sit four bits apart: bits 0-2 compare childStart with parentStart, 4-6
            // childStart with parentEnd, 8-10 childEnd with parentStart, and 12-14 childEnd with
            // parentEnd. A zero group is skipped, so flags of 0 match anything.
            if ((startToStartFlags & 7) != 0) {
                comparison = this.childStart > this.parentStart ? 1 : this.childStart == this.parentStart ? 2 : 4;
                if ((startToStartFlags & (comparison << 0)) == 0) {
                    return false;
                }
            }
            int startToEndFlags = this.flags;
            if ((startToEndFlags & 0x70) != 0) {
                comparison = this.childStart > this.parentEnd ? 1 : this.childStart == this.parentEnd ? 2 : 4;
                if ((startToEndFlags & (comparison << 4)) == 0) {
                    return false;
                }
            }
            int endToStartFlags = this.flags;
            if ((endToStartFlags & 0x700) != 0) {
                comparison = this.childEnd > this.parentStart ? 1 : this.childEnd == this.parentStart ? 2 : 4;
                if ((endToStartFlags & (comparison << 8)) == 0) {
                    return false;
                }
            }
            int endToEndFlags = this.flags;
            if ((endToEndFlags & 0x7000) == 0) {
                return true;
            }
            if (this.childEnd > this.parentEnd) {
                lastComparison = 1;
            } else {
                lastComparison = this.childEnd == this.parentEnd ? 2 : 4;
            }
            return (endToEndFlags & (lastComparison << 12)) != 0;
        }
    }

    interface Callback {
        int getChildEnd(View view);

        int getChildStart(View view);

        int getParentStart();

        View getChildAt(int index);

        int getParentEnd();
    }

    /**
     * Walks indices from fromIndex toward toIndex, excluding toIndex, one step at a time in either
     * direction. Returns the first child matching preferredFlags, otherwise the last scanned child
     * matching acceptableFlags, or null when none matches or the range is empty. A zero flag set
     * disables that test.
     */
    public final View findView(int fromIndex, int toIndex, int preferredFlags, int acceptableFlags) {
        int step;
        int parentStart = this.callback.getParentStart();
        int parentEnd = this.callback.getParentEnd();
        if (toIndex > fromIndex) {
            step = 1;
        } else {
            step = -1;
        }
        View acceptableView = null;
        while (fromIndex != toIndex) {
            View child = this.callback.getChildAt(fromIndex);
            int childStart = this.callback.getChildStart(child);
            int childEnd = this.callback.getChildEnd(child);
            Bounds currentBounds = this.bounds;
            currentBounds.parentStart = parentStart;
            currentBounds.parentEnd = parentEnd;
            currentBounds.childStart = childStart;
            currentBounds.childEnd = childEnd;
            if (preferredFlags != 0) {
                // Flags are cleared before being set because the shared Bounds still holds the
                // previous test's flags.
                this.bounds.flags = 0;
                this.bounds.flags |= preferredFlags;
                if (this.bounds.matches()) {
                    return child;
                }
            }
            if (acceptableFlags != 0) {
                this.bounds.flags = 0;
                this.bounds.flags |= acceptableFlags;
                if (this.bounds.matches()) {
                    acceptableView = child;
                }
            }
            fromIndex += step;
        }
        return acceptableView;
    }

    public final boolean isViewWithinBounds(View view) {
        this.bounds.parentStart = this.callback.getParentStart();
        this.bounds.parentEnd = this.callback.getParentEnd();
        this.bounds.childStart = this.callback.getChildStart(view);
        this.bounds.childEnd = this.callback.getChildEnd(view);
        this.bounds.flags = 0;
        // 24579 is 0x6003. Bits 0 and 1 accept childStart greater than or equal to parentStart,
        // and bits 13 and 14 accept childEnd equal to or less than parentEnd, so the view must lie
        // fully inside the parent. For example, with a parent spanning 0 to 100, a child spanning
        // 10 to 110 fails.
        this.bounds.flags |= 24579;
        return this.bounds.matches();
    }
}
