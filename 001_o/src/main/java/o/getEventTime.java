package o;

/**
 * Empty base class; setAction (Kotlin's array helpers) extends it and adds only static methods.
 */
public class getEventTime {
}
