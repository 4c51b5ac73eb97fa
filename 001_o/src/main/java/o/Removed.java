/*
 * Holds one LinkedListNode in a final field and prints it in the form Removed[node].
 */
package o;

@addOrUpdateNoTouchArea
final class Removed
{
    public final LinkedListNode cmdSetAppEnable;
    
    public Removed(final LinkedListNode cmdSetAppEnable) {
        super();
        this.cmdSetAppEnable = cmdSetAppEnable;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Removed[");
        // StringBuilder.append(Object) prints a null field as the text null instead of throwing.
        sb.append(this.cmdSetAppEnable);
        sb.append(']');
        return sb.toString();
    }
}
