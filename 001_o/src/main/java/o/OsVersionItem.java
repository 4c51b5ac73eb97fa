/*
 * Report entry named osVersion that carries the device's Android release string.
 */
package o;

import android.os.Build;

public final class OsVersionItem extends ReportItem {
    public OsVersionItem() {
        super("osVersion", new StringValue(Build.VERSION.RELEASE));
    }
}
