package o;

/** The flags known by name (see {@link FlagRegistry#STORE}). */
public interface FlagStore<K, V> {
    boolean contains(K name);

    V get(K name);
}
