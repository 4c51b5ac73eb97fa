/*
 * Groups constraint-layout widgets that belong together along one orientation and measures them
 * with the solver. Each group takes a unique id from a static counter. absorb copies a group's
 * widgets into another group, stamps each widget with the target's id and records the target as
 * mergedInto. resolve later follows that record through a list of groups and drops groups that
 * hold no widgets. measure runs a fresh LinearSystem pass over the container and the given widgets
 * and returns the container's solved width or height.
 */
package app;

import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.SolverVariable;
import androidx.constraintlayout.core.widgets.Chain;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class ChainGroup {
    private static int nextId;
    public int id = -1;
    /**
     * Id of the group this one was merged into; -1 means it has not been merged.
     */
    private int mergedInto = -1;
    /**
     * 0 is horizontal, 1 vertical and 2 both, matching the labels in toString.
     */
    public int orientation = 0;
    private ArrayList<WidgetRef> widgetRefs = null;
    public ArrayList<ConstraintWidget> widgets = new ArrayList<>();

    final class WidgetRef {
        public WidgetRef(ConstraintWidget widget) {
            new WeakReference<>(widget);
        }
    }

    public ChainGroup(int i) {
        // Every group gets a unique, increasing id.
        this.id = nextId++;
        this.orientation = i;
    }

    /**
     * Adds each widget to chainGroup unless already there, so repeats are skipped, and sets the
     * widget's horizontalGroup when i is 0, else its verticalGroup, to chainGroup's id. This group
     * keeps its own widget list.
     */
    public final void absorb(int i, ChainGroup chainGroup) {
        Iterator<ConstraintWidget> it = this.widgets.iterator();
        while (it.hasNext()) {
            ConstraintWidget next = it.next();
            if (!chainGroup.widgets.contains(next)) {
                chainGroup.widgets.add(next);
            }
            if (i == 0) {
                next.horizontalGroup = chainGroup.id;
            } else {
                next.verticalGroup = chainGroup.id;
            }
        }
        this.mergedInto = chainGroup.id;
    }

    /**
     * Returns the container's solved width when i is 0, else its height. list must be non-empty
     * and its first widget's parent a ConstraintWidgetContainer.
     */
    public final int measure(LinearSystem solver, ArrayList<ConstraintWidget> list, int i) {
        ConstraintWidgetContainer container = (ConstraintWidgetContainer) list.get(0).mParent;
        // Clearing first keeps rows from an earlier solve out of this one; the final reset leaves
        // the solver empty for the next caller.
        solver.reset();
        container.addToSolver(solver, false);
        for (int i2 = 0; i2 < list.size(); i2++) {
            list.get(i2).addToSolver(solver, false);
        }
        // Chain constraints are added only for the requested orientation and only when the
        // container has chains in it.
        if (i == 0 && container.mHorizontalChainsSize > 0) {
            Chain.applyChainConstraints(container, solver, list, 0);
        }
        if (i == 1 && container.mVerticalChainsSize > 0) {
            Chain.applyChainConstraints(container, solver, list, 1);
        }
        try {
            // A failed solve is only printed, and the result is still read from whatever values
            // the variables hold.
            solver.minimize();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.widgetRefs = new ArrayList<>();
        for (int i3 = 0; i3 < list.size(); i3++) {
            ConstraintWidget widget = list.get(i3);
            WidgetRef widgetRef = new WidgetRef(widget);
            this.widgetRefs.add(widgetRef);
        }
        // Solved positions are rounded to whole values before taking their difference.
        if (i == 0) {
            SolverVariable leftVariable = container.mLeft.getSolverVariable();
            // For example, a left of 0.4 rounds to 0 and a right of 100.6 to 101, giving a width
            // of 101; a variable that is absent counts as 0.
            int start = leftVariable != null ? (int) (leftVariable.computedValue + 0.5f) : 0;
            SolverVariable rightVariable = container.mRight.getSolverVariable();
            int end = rightVariable != null ? (int) (rightVariable.computedValue + 0.5f) : 0;
            solver.reset();
            return end - start;
        }
        SolverVariable topVariable = container.mTop.getSolverVariable();
        int start = topVariable != null ? (int) (topVariable.computedValue + 0.5f) : 0;
        SolverVariable bottomVariable = container.mBottom.getSolverVariable();
        int end = bottomVariable != null ? (int) (bottomVariable.computedValue + 0.5f) : 0;
        solver.reset();
        return end - start;
    }

    /**
     * Merging happens only when mergedInto is set and this group still has widgets; the size is
     * read before merging, so the group is removed from the list only if it started empty.
     */
    public final void resolve(ArrayList<ChainGroup> arrayList) {
        int size = this.widgets.size();
        if (this.mergedInto != -1 && size > 0) {
            for (int i = 0; i < arrayList.size(); i++) {
                ChainGroup chainGroup = arrayList.get(i);
                if (this.mergedInto == chainGroup.id) {
                    absorb(this.orientation, chainGroup);
                }
            }
        }
        if (size == 0) {
            arrayList.remove(this);
        }
    }

    @Override
    public final String toString() {
        String str;
        int i = this.orientation;
        if (i == 0) {
            str = "Horizontal";
        } else if (i == 1) {
            str = "Vertical";
        } else {
            str = i == 2 ? "Both" : "Unknown";
        }
        // Orientation 0, id 3 and widgets a and b give "Horizontal [3] < a b >"; with no widgets
        // the result is "Horizontal [3] < >".
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(" [");
        sb.append(this.id);
        sb.append("] <");
        String text = sb.toString();
        Iterator<ConstraintWidget> it = this.widgets.iterator();
        while (it.hasNext()) {
            text = text + " " + it.next().getDebugName();
        }
        return text + " >";
    }
}
