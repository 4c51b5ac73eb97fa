/*
 * Marks the gservices cache of addPackagesToForceStopWhiteList stale on any change; the handler
 * argument is ignored.
 */
package o;

import android.database.ContentObserver;
import android.os.Handler;

final class addPackagesToFocusMonitoringList extends ContentObserver {
    addPackagesToFocusMonitoringList(Handler handler) {
        super(null);
    }

    @Override
    public final void onChange(boolean selfChange) {
        addPackagesToForceStopWhiteList.getContentChanged().set(true);
    }
}
