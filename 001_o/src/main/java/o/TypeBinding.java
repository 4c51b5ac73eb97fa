package o;

/** Binds the type of the items it names (see {@link ItemBinding}). */
interface TypeBinding<T> {
}
