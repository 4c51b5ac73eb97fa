package o;

import android.os.Bundle;

/**
 * Keeps the app's current {@link AttributeEntry} and records each change of it: the tasks
 * {@link AttributeTask} (which clears the entry) and {@link AttributeUpdateTask} (which records a
 * new entry against the previous one) run on the store's worker.
 */
abstract class AttributeStore {
    private AttributeEntry current;

    /** The entry now in force, or null. */
    final AttributeEntry current() {
        return current;
    }

    /** Records the change from {@code previous} to {@code entry} of the given version. */
    abstract void update(AttributeEntry entry, AttributeEntry previous, long version, boolean writeLocked,
            Bundle extras);

    static void access$2900(AttributeStore store, AttributeEntry entry) {
        store.current = entry;
    }

    static void applyUpdate(AttributeStore store, AttributeEntry entry, AttributeEntry previous, long version,
            boolean writeLocked, Bundle extras) {
        store.update(entry, previous, version, writeLocked, extras);
        store.current = entry;
    }
}
