package o;

/**
 * The state of one date-time print (the bundled time library's print context): how deeply the
 * printers are nested in optional sections, which {@link SequenceParser} counts up and down.
 */
final class PrintContext {
    int optionalDepth;
}
