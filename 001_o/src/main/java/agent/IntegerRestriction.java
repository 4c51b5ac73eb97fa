package agent;

/** A payload restriction with an Integer value (e.g. the location precision). */
public interface IntegerRestriction extends RestrictionItem {
}
