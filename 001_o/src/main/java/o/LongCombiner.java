package o;

/**
 * An operation on two longs giving a long (the bundled stream library's long binary operator),
 * such as the folding operation of a long reduction.
 */
public interface LongCombiner {
    long combine(long left, long right);
}
