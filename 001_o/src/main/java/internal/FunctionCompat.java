package internal;

/** A function of one argument (the bundled backport library's Function). */
public interface FunctionCompat {
    Object apply(Object value);
}
