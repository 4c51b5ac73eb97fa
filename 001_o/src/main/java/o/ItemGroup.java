/*
 * Builds a tree of selectable items in which a group holds child items, and some children may be
 * groups themselves. A selection change is applied to the group and then pushed to every direct
 * child, and nested groups pass it further down. refresh only walks into nested groups.
 */
package o;

import java.util.ArrayList;

public class ItemGroup extends SelectableItem {
    public ArrayList<SelectableItem> children = new ArrayList<>();

    @Override
    public void reset() {
        // Only this group's own child list is emptied before the base reset; the children are not
        // reset themselves.
        this.children.clear();
        super.reset();
    }

    public void refresh() {
        int size;
        if (this.children != null && (size = this.children.size()) != 0) {
            for (int i = 0; i < size; i++) {
                SelectableItem child = this.children.get(i);
                // Plain items have nothing to refresh, so only nested groups are visited.
                if (child instanceof ItemGroup) {
                    ((ItemGroup) child).refresh();
                }
            }
        }
    }

    @Override
    public final void applySelection(SelectionState selectionState) {
        super.applySelection(selectionState);
        int size = this.children.size();
        for (int i = 0; i < size; i++) {
            this.children.get(i).applySelection(selectionState);
        }
    }
}
