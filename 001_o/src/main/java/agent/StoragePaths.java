package agent;

import app.WebViewActivity;

/** Where the web lock keeps its local pages, as the web-lock screen reads them. */
public final class StoragePaths {

    /** The folder on the removable storage when useSdCard, else under Downloads; ends with a separator. */
    public static String getRootPath(boolean useSdCard) {
        return WebViewActivity.storageBase(useSdCard);
    }
}
