package agent;

/** Turns an integer report value into text. */
public interface CallVisitor {

    String visit(TimeCorrectCalls value);
}
