package internal;

/** A function of two arguments (the bundled backport library's BiFunction). */
public interface BiFunctionCompat {
    Object apply(Object first, Object second);
}
