package o;

/** A function of one argument (Kotlin's {@code (P) -> R}). */
public interface SingleArgFunction<P, R> {
    R invoke(P p);
}
