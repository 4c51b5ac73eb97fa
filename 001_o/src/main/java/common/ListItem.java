package common;

/** A row of the applied-parameters list: a group header or a parameter. */
public interface ListItem {

    boolean isHeader();
}
