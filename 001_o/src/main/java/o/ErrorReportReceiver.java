package o;

/**
 * Another name the callers use for the command dispatcher ({@link core.CommandReceiver}): their
 * error reports carry the COMMAND "reportError".
 */
public class ErrorReportReceiver extends core.CommandReceiver {
}
