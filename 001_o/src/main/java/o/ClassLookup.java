package o;

/**
 * Reports whether a class is registered and looks up its ClassInfo.
 */
interface ClassLookup {
    boolean isRegistered(Class<?> type);

    ClassInfo lookup(Class<?> type);
}
