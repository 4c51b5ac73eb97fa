package agent;

import o.ActionHelper;

/** Shows the user a message at once ({@link ActionHelper#showMessage}). */
public final class Notifications {

    private Notifications() {
    }

    public static void add(int urgency, String title, String message, String imageId, long notBefore, long notAfter) {
        ActionHelper.showMessage(urgency, title, message, imageId, notBefore, notAfter);
    }
}
