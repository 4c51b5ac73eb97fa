package agent;

/** An item that a {@link TaskProcessor} handles. */
interface TaskItem {
}
