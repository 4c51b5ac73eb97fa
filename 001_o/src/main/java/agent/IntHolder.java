/*
 * Holds one int that is fixed when the object is built.
 */
package agent;

@o.ClassMetadata
public final class IntHolder
{
    public final int value;
    
    public IntHolder(final int value) {
        this.value = value;
    }
}
