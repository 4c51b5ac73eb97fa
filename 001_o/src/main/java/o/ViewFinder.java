/*
 * Declares a viewfinder view's contract: its framing rectangle and size, setters styling the
 * border, laser, mask and square shape, and a setup call.
 */
package o;

import android.graphics.Rect;

public interface ViewFinder {
    Rect getFramingRect();

    int getHeight();

    int getWidth();

    void setBorderAlpha(float f);

    void setBorderColor(int i);

    void setBorderCornerRadius(int i);

    void setBorderCornerRounded(boolean z);

    void setBorderLineLength(int i);

    void setBorderStrokeWidth(int i);

    void setLaserColor(int i);

    void setLaserEnabled(boolean z);

    void setMaskColor(int i);

    void setSquareViewFinder(boolean z);

    void setupViewFinder();
}
