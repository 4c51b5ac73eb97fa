package o;

/** An item that takes a selection state; {@link ItemGroup} hands its state on to its children. */
public class SelectableItem {
    public SelectionState selection;

    public void reset() {
        this.selection = null;
    }

    public void applySelection(SelectionState selectionState) {
        this.selection = selectionState;
    }
}
