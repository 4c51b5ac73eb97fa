/*
 * Captures the arguments of a TaskHost handle call when constructed and passes them unchanged to
 * the same target each time run is invoked.
 */
package o;

final class DeferredCall implements Runnable
{
    private final long delay;
    private final TaskHost target;
    private final String name;
    private final String tag;
    private final Object value;
    
    DeferredCall(final TaskHost target, final String name, final String tag, final Object value, final long delay) {
        this.target = target;
        this.name = name;
        this.tag = tag;
        this.value = value;
        this.delay = delay;
    }
    
    @Override
    public final void run() {
        this.target.handle(this.name, this.tag, this.value, this.delay);
    }
}
