/*
 * Process-wide cache of message schemas keyed by message class. Each schema is created on first
 * request through GeneratedSchemaFactory and reused afterwards.
 */
package o;

import java.util.concurrent.ConcurrentMap;

final class SchemaRegistry {

    private static final SchemaRegistry INSTANCE = new SchemaRegistry();

    /** Gets the singleton instance of {@link SchemaRegistry}. */
    public static SchemaRegistry getInstance() {
        return INSTANCE;
    }

    private final ConcurrentMap<Class<?>, MessageSchema<?>> schemaCache =
            new ConcurrentCacheMap<>();
    private final SchemaFactory schemaFactory = new GeneratedSchemaFactory();

    public final <T> MessageSchema<T> schemaFor(Class<T> messageClass) {
        Preconditions.checkNotNull(messageClass, "messageType");
        MessageSchema<T> schema = (MessageSchema<T>) schemaCache.get(messageClass);
        // On a miss the factory runs without a lock, so two threads may both build a schema.
        // putIfAbsent keeps whichever was stored first, and both callers return that one. A null
        // schema fails checkNotNull before anything is cached.
        if (schema == null) {
            schema = schemaFactory.createSchema(messageClass);
            Preconditions.checkNotNull(messageClass, "messageType");
            Preconditions.checkNotNull(schema, "schema");
            MessageSchema<T> previous = (MessageSchema<T>) schemaCache.putIfAbsent(messageClass, schema);
            if (previous != null) {
                schema = previous;
            }
        }
        return schema;
    }

    /**
     * Gets the {@link MessageSchema} for the class of the given message.
     */
    public final <T> MessageSchema<T> schemaFor(T message) {
        // Uses the runtime class, so a subclass instance gets its subclass's schema, and a null
        // message throws NullPointerException.
        Class<T> messageClass = (Class<T>) message.getClass();
        return schemaFor(messageClass);
    }

    private SchemaRegistry() {}
}
