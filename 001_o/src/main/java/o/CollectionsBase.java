package o;

/**
 * Empty base class; CollectionAdder (Kotlin's collection helpers) extends it and adds only static
 * methods.
 */
public class CollectionsBase {
}
