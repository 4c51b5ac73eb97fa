package o;

/** A report node whose visitor hook is named describe; accept hands on to it. */
public interface Describable extends WrappedValue {

    String describe(Visitor visitor);

    @Override
    default String accept(Visitor visitor) {
        return describe(visitor);
    }
}
