/*
 * Runnable that stores a processor, an item and four scalar values for a step that runs later. run
 * calls handle on the item, then update with the sequence and false, then TaskProcessor.process
 * with the index, the timestamp, true and enabled, always in that order.
 */
package agent;

final class HiddenStateTask implements Runnable {
    private final TaskProcessor processor;
    private final TaskItem item;
    private final long sequence;
    private final int index;
    private final boolean enabled;
    private final long timestamp;

    /**
     * The parameter order puts timestamp before enabled.
     */
    HiddenStateTask(TaskProcessor processor, TaskItem item, long sequence, int index, long timestamp, boolean enabled) {
        this.processor = processor;
        this.item = item;
        this.sequence = sequence;
        this.index = index;
        this.timestamp = timestamp;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        this.processor.handle(this.item);
        this.processor.update(this.sequence, false);
        TaskProcessor.process(this.processor, this.item, this.index, this.timestamp, true, this.enabled);
    }
}
