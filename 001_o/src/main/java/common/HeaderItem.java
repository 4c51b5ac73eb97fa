package common;

/** The header row of one payload group in the applied-parameters list. */
public class HeaderItem implements ListItem {
    public final String title;

    public HeaderItem(String title) {
        this.title = title;
    }

    @Override
    public boolean isHeader() {
        return true;
    }
}
