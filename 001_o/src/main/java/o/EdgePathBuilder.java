package o;

import android.graphics.Path;
import android.graphics.RectF;

/** Builds the path of one edge: x runs along the edge, y away from it (see {@link EdgeShape}). */
public final class EdgePathBuilder {
    public final Path path = new Path();

    public void lineTo(float x) {
        path.lineTo(x, 0f);
    }

    public void addArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
        path.arcTo(new RectF(left, top, right, bottom), startAngle, sweepAngle, false);
    }
}
