package o;

/** The original (obfuscated) name of the command dispatcher ({@link core.CommandReceiver}). */
public class onTransact extends core.CommandReceiver {
}
