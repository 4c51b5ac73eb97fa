/*
 * Runnable that delays one ShortcutController.apply call, using a long captured at construction.
 */
package agent;

final class ShortcutTask implements Runnable {
    private final ShortcutController controller;
    private final long value;

    ShortcutTask(ShortcutController controller, long value) {
        this.controller = controller;
        this.value = value;
    }

    @Override
    public final void run() {
        this.controller.apply(this.value);
    }
}
