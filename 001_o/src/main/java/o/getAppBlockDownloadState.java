/*
 * Extends getCustomizedContainerBadge with a fixed warning message.
 */
package o;

final class getAppBlockDownloadState extends getCustomizedContainerBadge {
    private final addShortcutToHomeScreen screen;

    getAppBlockDownloadState(addShortcutToHomeScreen screen, setPackageVerifierState state) {
        this.screen = screen;
        super(state);
    }

    /**
     * Sends "Tasks have been queued for a long time" down the call chain on the screen it stores.
     */
    @Override
    public final void write() {
        this.screen.PlaybackStateCompat$CustomAction().MediaDescriptionCompat().write("Tasks have been queued for a long time");
    }
}
