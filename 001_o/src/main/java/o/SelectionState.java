package o;

/** Whether an item is selected (see {@link SelectableItem#applySelection}). */
public final class SelectionState {
    public final boolean selected;

    public SelectionState(boolean selected) {
        this.selected = selected;
    }
}
