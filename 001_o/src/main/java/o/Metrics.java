/*
 * Holds a gravity flag and x/y offsets. The byte constructor centers with zero offsets; the other
 * leaves every field zero.
 */
package o;

import android.view.Gravity;

@androidx.annotation.Keep
public final class Metrics {

    public int flags;
    public float offsetX;
    public float offsetY;

    public Metrics() {}

    public Metrics(byte ignored) {
        this.flags = Gravity.CENTER;
        this.offsetX = 0;
        this.offsetY = 0;
    }

}
