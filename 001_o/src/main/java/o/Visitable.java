package o;

/** A report value that a {@link Visitor} turns into text (double dispatch). */
public interface Visitable extends WrappedValue {

    String accept(Visitor visitor);
}
