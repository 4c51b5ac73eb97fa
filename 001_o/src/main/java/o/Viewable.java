package o;

/** Marks a view that {@link ViewState} keeps. */
public interface Viewable {
}
