package core;

/** Another name the callers use for {@link CommandReceiver}. */
public class CommandService extends CommandReceiver {
}
