package o;

/** Turns each kind of report value into text; the overload is chosen by the value's type. */
public interface Visitor {

    String visit(ActionHelper value);

    String visit(AdvancedRestrictionPolicy value);
}
