package internal;

/**
 * The bundled backport library's Map: the default methods that take its own function types, so a
 * map can offer them on devices whose java.util.Map lacks them.
 */
public interface MapCompat {
    void forEachCompat(BiConsumerCompat consumer);

    void replaceAllCompat(BiFunctionCompat function);

    Object computeIfAbsentCompat(Object key, FunctionCompat function);

    Object computeIfPresentCompat(Object key, BiFunctionCompat function);

    Object computeCompat(Object key, BiFunctionCompat function);

    Object mergeCompat(Object key, Object value, BiFunctionCompat function);
}
