package agent;

/**
 * Handles {@link TaskItem}s and keeps the sequence of the last one; {@link HiddenStateTask} hands it
 * an item, marks the sequence done and then processes the item at its index.
 */
abstract class TaskProcessor {
    abstract void handle(TaskItem item);

    abstract void update(long sequence, boolean pending);

    abstract void process(TaskItem item, int index, long timestamp, boolean handled, boolean enabled);

    static void process(TaskProcessor processor, TaskItem item, int index, long timestamp, boolean handled,
            boolean enabled) {
        processor.process(item, index, timestamp, handled, enabled);
    }
}
