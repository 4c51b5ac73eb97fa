package o;

public final class NonBeamReader implements SdpUtil {
    public static final NonBeamReader INSTANCE = new NonBeamReader();
    
    @Override
    public final Object read(final QuerySource source) {
        // Returns the queried value, treating both absence and an ExcludedValue as null.
        final int token = QueryInit.token;
        final QueriedValue value = (QueriedValue) source.query(QueryKeys.valueQuery);
        return (value == null || value instanceof ExcludedValue) ? null : value;
    }
    
    private NonBeamReader() {
    }
}
