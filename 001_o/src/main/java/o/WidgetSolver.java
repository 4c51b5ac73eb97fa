package o;

import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;

public final class WidgetSolver {
    static boolean[] flags = new boolean[3];

    // Pins a widget that matches its parent to the container's edges, horizontally and vertically.
    static void measure(ConstraintWidgetContainer container, LinearSystem system, ConstraintWidget constraintWidget) {
        // Both markers are reset first and set to 2 only on an axis pinned below. An axis left at
        // -1 was not pinned by this call.
        constraintWidget.mHorizontalResolution = -1;
        constraintWidget.mVerticalResolution = -1;
        // Pinning needs a fixed container size on that axis. A WRAP_CONTENT container has no known
        // edge to pin to.
        if (container.mListDimensionBehaviors[0] != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT && constraintWidget.mListDimensionBehaviors[0] == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
            int left = constraintWidget.mLeft.mMargin;
            int width;
            // A GONE (8) container counts as zero width.
            if (container.getVisibility() == 8) {
                width = 0;
            } else {
                width = container.getWidth();
            }
            // The right edge is the width minus the right anchor's margin. For example, 400
            // minus 16 gives 384.
            int right = width - constraintWidget.mRight.mMargin;
            // Each anchor gets its solver variable before a value is written to it.
            system.createObjectVariable(constraintWidget.mLeft);
            system.createObjectVariable(constraintWidget.mRight);
            system.addEquality(constraintWidget.mLeft.getSolverVariable(), left);
            system.addEquality(constraintWidget.mRight.getSolverVariable(), right);
            constraintWidget.mHorizontalResolution = 2;
            constraintWidget.setHorizontalDimension(left, right);
        }
        if (container.mListDimensionBehaviors[1] != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT && constraintWidget.mListDimensionBehaviors[1] == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
            int top = constraintWidget.mTop.mMargin;
            int height;
            // A GONE (8) container counts as zero height.
            if (container.getVisibility() == 8) {
                height = 0;
            } else {
                height = container.getHeight();
            }
            int bottom = height - constraintWidget.mBottom.mMargin;
            system.createObjectVariable(constraintWidget.mTop);
            system.createObjectVariable(constraintWidget.mBottom);
            system.addEquality(constraintWidget.mTop.getSolverVariable(), top);
            system.addEquality(constraintWidget.mBottom.getSolverVariable(), bottom);
            // The third anchor is fixed at top plus the baseline distance, for example 10 +
            // 20 = 30. This happens when that value is positive or the widget's visibility
            // is 8.
            if (constraintWidget.getBaselineDistance() > 0 || constraintWidget.getVisibility() == 8) {
                system.createObjectVariable(constraintWidget.mBaseline);
                system.addEquality(constraintWidget.mBaseline.getSolverVariable(), top + constraintWidget.getBaselineDistance());
            }
            constraintWidget.mVerticalResolution = 2;
            constraintWidget.setVerticalDimension(top, bottom);
        }
    }

    /**
     * True only if every bit of i2 is set in i. For example, hasFlag(6, 4) is true and hasFlag(2,
     * 6) is false. An i2 of 0 always gives true.
     */
    public static final boolean hasFlag(int i, int i2) {
        return (i & i2) == i2;
    }
}
