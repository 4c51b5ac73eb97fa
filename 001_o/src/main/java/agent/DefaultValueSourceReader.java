/*
 * A singleton ValueSourceReader that reads a value by passing it to ValueSources.access$2600. The
 * one instance is built in the static initializer and returned by getInstance.
 */
package agent;

final class DefaultValueSourceReader implements ValueSourceReader
{
    private static final DefaultValueSourceReader INSTANCE;
    
    static {
        INSTANCE = new DefaultValueSourceReader();
    }
    
    private DefaultValueSourceReader() {
    }
    
    public static ValueSourceReader getInstance() {
        return DefaultValueSourceReader.INSTANCE;
    }
    
    @Override
    public final Object readValue(final ValueSource valueSource) {
        return ValueSources.access$2600(valueSource);
    }
}
