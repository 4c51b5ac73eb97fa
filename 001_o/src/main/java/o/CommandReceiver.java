package o;

/** Another name the callers use for {@link core.CommandReceiver}. */
public class CommandReceiver extends core.CommandReceiver {
}
