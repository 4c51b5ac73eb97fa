package o;

/** The part of {@link Visitor} for float values. */
public interface ValueVisitor {

    String visit(RootDetector value);
}
