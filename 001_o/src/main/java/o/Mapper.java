package o;

/** Maps one value to another. */
public interface Mapper<F, T> {
    T map(F from);
}
