package agent;

/** Takes the value that {@link ShortcutTask} hands on. */
interface ShortcutController {
    void apply(long value);
}
