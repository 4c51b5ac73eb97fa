/*
 * Singleton factory that supplies the event store's database name from EventStoreModule.dbName().
 */
package o;

import java.util.Objects;

public final class DatabaseNameFactory implements InstanceFactory {
    public static final DatabaseNameFactory INSTANCE;

    static {
        INSTANCE = new DatabaseNameFactory();
    }

    public final Object get() {
        String name = com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule.dbName();
        // A null name is treated as an error, so get() throws NullPointerException instead of
        // returning null.
        Objects.requireNonNull(name, "Cannot return null from a non-@Nullable @Provides method");
        return ((String)name);
    }
}
