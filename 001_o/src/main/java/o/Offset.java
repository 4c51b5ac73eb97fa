package o;

/** Names the app that an event or a query is for. */
public final class Offset {
    /** The app's id. */
    public final String data;

    public Offset(String data) {
        this.data = data;
    }
}
