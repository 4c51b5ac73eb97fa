package o;

/** A payload step that parses its params and hands them on as a command. */
public class PayloadCommand extends BasePayload {

    public PayloadCommand(String text) {
        super(text);
    }
}
