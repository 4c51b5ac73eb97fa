package o;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * Records line and arc segments in order and replays them onto a Path under a matrix. Only
 * currentX and currentY follow the last segment's end point.
 */
public final class ArcPathBuilder {

    final List<PathSegment> segments = new ArrayList<>();

    public float startX = 0;

    public float startY = 0;

    public float currentX = 0;

    public float currentY = 0;

    public ArcPathBuilder() {
        segments.clear();
    }

    /**
     * Adds a horizontal line.
     */
    public final void moveTo(float x) {
        LineSegment segment = new LineSegment();
        segment.x = x;
        // Stored as 0, but apply draws to (x, 0) without reading y, so the line always ends on the
        // x axis.
        segment.y = 0;
        segments.add(segment);
        currentX = x;
        currentY = 0;
    }

    /**
     * Adds an arc segment to the path. This mimics
     * {@link Path#arcTo(RectF, float, float, boolean)}.
     *
     * @param leftX  the left
     * @param topY   the top
     * @param rightX the right
     * @param bottomY  the bottom of the boundary rectangle
     * @param startAngle the angle in degrees at which the sweep will start
     * @param sweepAngle the angle in degrees to sweep the arc along
     */
    public final void arcTo(float leftX, float topY, float rightX, float bottomY, float startAngle,
            float sweepAngle) {
        ArcSegment segment = new ArcSegment(leftX, topY, rightX, bottomY);
        segment.startAngle = startAngle;
        segment.sweepAngle = sweepAngle;
        segments.add(segment);

        // The end point lies on the ellipse inscribed in the rectangle, at the end angle. For
        // example, rectangle (0, 0, 100, 100) with start 0 and sweep 90 gives an end angle of 90,
        // so currentX is 50 and currentY is 100.
        float ex = startAngle + sweepAngle;

        currentX = (leftX + rightX) * 0.5F + (rightX - leftX) / 2.0F * (float)Math.cos(Math.toRadians(ex));
        currentY = (topY + bottomY) * 0.5F + (bottomY - topY) / 2.0F * (float) Math.sin(Math.toRadians(ex));
    }

    public final void transform(Matrix matrix, Path path) {
        int i = segments.size();
        // Segments are applied in insertion order. An empty list leaves the path unchanged.
        for (int index = 0; index < i; index++) (segments.get(index)).apply(matrix, path);
    }

    public static abstract class PathSegment {
        /**
         * Draws path segment onto the path.
         * @param matrix the transformation applied to the segment
         * @param path the target path
         */
        public abstract void apply(Matrix matrix, Path path);

        /**
         * Scratch matrix for the inverse, overwritten on every apply call.
         */
        protected final Matrix inverse = new Matrix();
    }

    public static final class ArcSegment extends PathSegment
    {
        // Reused to avoid allocations.
        private static final RectF oval = new RectF();

        private float bottom;

        private float left;

        private float right;

        private float top;

        public float startAngle;

        public float sweepAngle;

        public ArcSegment(float leftX, float topY, float rightX, float bottomY) {
            super();
            left = leftX;
            top = topY;
            right = rightX;
            bottom = bottomY;
        }

        public final void apply(Matrix matrix, Path path) {
            Matrix matrix1 = inverse;
            // The path is mapped back through the inverse, extended in untransformed coordinates,
            // then mapped forward again. The new segment therefore takes the matrix and earlier
            // segments keep theirs.
            matrix.invert(matrix1);
            path.transform(matrix1);
            RectF rectF = oval;
            rectF.set(left, top, right, bottom);
            // With forceMoveTo false, a straight line joins the current point to the arc's start.
            path.arcTo(rectF, startAngle, sweepAngle, false);
            path.transform(matrix);
        }
    }

    public static final class LineSegment extends PathSegment
    {
        float y;

        float x;

        public final void apply(Matrix matrix, Path path) {
            Matrix matrix1 = this.inverse;
            matrix.invert(matrix1);
            path.transform(matrix1);
            path.lineTo(this.x, 0.0F);
            path.transform(matrix);
        }
    }
}
