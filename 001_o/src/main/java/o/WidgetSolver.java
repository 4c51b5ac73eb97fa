package o;

public final class WidgetSolver {
    static boolean[] flags = new boolean[3];

    // Pins a widget that matches its parent to the container's edges, horizontally and vertically.
    static void measure(setIconified container, setTabSelected system, setImeOptions constraintWidget) {
        // Both markers are reset first and set to 2 only on an axis pinned below. An axis left at
        // -1 was not pinned by this call.
        constraintWidget.ImmLeaksCleaner = -1;
        constraintWidget.setGroupDividerEnabled = -1;
        // Pinning needs a fixed container size on that axis. A WRAP_CONTENT container has no known
        // edge to pin to.
        if (container.R$integer[0] != setImeOptions.IconCompatParcelizer.WRAP_CONTENT && constraintWidget.R$integer[0] == setImeOptions.IconCompatParcelizer.MATCH_PARENT) {
            int left = constraintWidget.R$layout.RemoteActionCompatParcelizer;
            int width;
            // A container whose setPopupCallback is 8 counts as zero width.
            if (container.setPopupCallback == 8) {
                width = 0;
            } else {
                width = container.setContentHeight;
            }
            // The right edge is the width minus the offset of setExpandedFormat. For example, 400
            // minus 16 gives 384.
            int right = width - constraintWidget.setExpandedFormat.RemoteActionCompatParcelizer;
            // Each anchor gets its solver variable before a value is written to it.
            constraintWidget.R$layout.MediaBrowserCompat$MediaItem = system.write(constraintWidget.R$layout);
            constraintWidget.setExpandedFormat.MediaBrowserCompat$MediaItem = system.write(constraintWidget.setExpandedFormat);
            system.write(constraintWidget.R$layout.MediaBrowserCompat$MediaItem, left);
            system.write(constraintWidget.setExpandedFormat.MediaBrowserCompat$MediaItem, right);
            constraintWidget.ImmLeaksCleaner = 2;
            constraintWidget.MediaBrowserCompat$CustomActionResultReceiver(left, right);
        }
        if (container.R$integer[1] != setImeOptions.IconCompatParcelizer.WRAP_CONTENT && constraintWidget.R$integer[1] == setImeOptions.IconCompatParcelizer.MATCH_PARENT) {
            int top = constraintWidget.setTitle.RemoteActionCompatParcelizer;
            int height;
            // A container whose setPopupCallback is 8 counts as zero height.
            if (container.setPopupCallback == 8) {
                height = 0;
            } else {
                height = container.ComponentActivity$3;
            }
            int bottom = height - constraintWidget.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver.RemoteActionCompatParcelizer;
            constraintWidget.setTitle.MediaBrowserCompat$MediaItem = system.write(constraintWidget.setTitle);
            constraintWidget.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver.MediaBrowserCompat$MediaItem = system.write(constraintWidget.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver);
            system.write(constraintWidget.setTitle.MediaBrowserCompat$MediaItem, top);
            system.write(constraintWidget.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver.MediaBrowserCompat$MediaItem, bottom);
            // The third anchor is fixed at top plus MediaSessionCompat$QueueItem, for example 10 +
            // 20 = 30. This happens when that value is positive or the widget's setPopupCallback
            // is 8.
            if (constraintWidget.MediaSessionCompat$QueueItem > 0 || constraintWidget.setPopupCallback == 8) {
                constraintWidget.MediaDescriptionCompat.MediaBrowserCompat$MediaItem = system.write(constraintWidget.MediaDescriptionCompat);
                system.write(constraintWidget.MediaDescriptionCompat.MediaBrowserCompat$MediaItem, top + constraintWidget.MediaSessionCompat$QueueItem);
            }
            constraintWidget.setGroupDividerEnabled = 2;
            constraintWidget.write(top, bottom);
        }
    }

    /**
     * True only if every bit of i2 is set in i. For example, hasFlag(6, 4) is true and hasFlag(2,
     * 6) is false. An i2 of 0 always gives true.
     */
    public static final boolean hasFlag(int i, int i2) {
        return (i & i2) == i2;
    }
}
