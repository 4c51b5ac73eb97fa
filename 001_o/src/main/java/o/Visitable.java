package o;

/**
 * A report value that a {@link Visitor} turns into text (double dispatch). A value overrides
 * accept for the visitor part it names (the whole {@link Visitor} or its {@link ValueVisitor}
 * part); the other accept hands on to it.
 */
public interface Visitable extends WrappedValue {

    @Override
    default String accept(Visitor visitor) {
        return accept((ValueVisitor) visitor);
    }

    default String accept(ValueVisitor visitor) {
        return accept((Visitor) visitor);
    }
}
