package common;

/** One applied parameter: its title, its description and the value shown. */
public class ParamItem implements ListItem {
    public final String title;
    public final String description;
    public final String value;

    public ParamItem(String title, String description, String value) {
        this.title = title;
        this.description = description;
        this.value = value;
    }

    @Override
    public boolean isHeader() {
        return false;
    }
}
