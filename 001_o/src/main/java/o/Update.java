package o;

/** What an {@link UpdateListener} is told about. */
public class Update {
}
