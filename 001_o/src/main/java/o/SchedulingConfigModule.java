/*
 * Holds static arrays of Android framework attribute ids for transition settings. Each value's
 * position in its array is the index it is read back at, so reordering entries changes which
 * attribute each index means.
 */
package o;

final class SchedulingConfigModule {
    static final int[] ANIMATOR_ATTRS = {
            android.R.attr.interpolator, android.R.attr.duration, android.R.attr.startDelay, android.R.attr.matchOrder
    };
    static final int[] CLIP_ATTRS = {
            android.R.attr.resizeClip
    };
    static final int[] FADING_ATTRS = {
            android.R.attr.fadingMode
    };
    static final int[] ORDERING_ATTRS;
    static final int[] VISIBILITY_ATTRS = {
            android.R.attr.transitionVisibilityMode
    };

    static {
        // Arrays built here and never stored
        (new int[1])[0] = android.R.attr.slideEdge;
        // Assigned in the static block, so this final field must get exactly one value there
        // before the class finishes initializing.
        ORDERING_ATTRS = new int[]{
                android.R.attr.transitionOrdering
        };
        (new int[1])[0] = android.R.attr.patternPathData;
    }
}
