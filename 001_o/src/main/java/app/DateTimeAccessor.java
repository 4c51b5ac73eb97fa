package app;

/** Read access to date-time fields (see {@link FieldSupport#getInt}). */
public interface DateTimeAccessor {
    boolean isSupported(DateTimeField field);

    long getLong(DateTimeField field);

    ValueRange range(DateTimeField field);
}
