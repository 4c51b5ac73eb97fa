package agent;

/** A report value that a {@link CallVisitor} turns into text (double dispatch). */
public interface VisitableCall extends o.WrappedValue {

    String accept(CallVisitor visitor);

    @Override
    default String accept(o.Visitor visitor) {
        return accept((CallVisitor) visitor);
    }
}
