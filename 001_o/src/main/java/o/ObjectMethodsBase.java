package o;

/**
 * Empty base class; ObjectEquality extends it and adds only a static method.
 */
public abstract class ObjectMethodsBase {
}
