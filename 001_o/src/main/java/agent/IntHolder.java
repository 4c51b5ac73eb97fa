package agent;

/**
 * Immutable wrapper around one int, fixed at construction.
 */
@ValueClass
public final class IntHolder
{
    public final int value;
    
    public IntHolder(final int value) {
        this.value = value;
    }
}
