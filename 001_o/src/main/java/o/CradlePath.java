package o;

/**
 * Edge path with a circular cradle cut into it. The cradle flattens into a straight
 * edge as the interpolation goes to zero.
 */
public final class CradlePath extends EdgeShape {
    /**
     * Margin added around the cradle on each side.
     */
    public float radius;

    /**
     * Radius of the rounded corners where the cradle meets the edge, scaled by the interpolation.
     */
    public float edgeScale;

    /**
     * Vertical offset of the cradle at full interpolation; must not be negative.
     */
    public float cradleVerticalOffset;

    /**
     * Horizontal offset of the cradle center from the middle of the edge.
     */
    public float horizontalOffset;

    /**
     * Size of the cradle; zero draws a straight edge.
     */
    public float cradleSize;

    /**
     * Throws after the fields are assigned, so a rejected offset never reaches a constructed path.
     */
    public CradlePath(float radius, float edgeScale, float cradleVerticalOffset) {
        this.radius = radius;
        this.edgeScale = edgeScale;
        this.cradleVerticalOffset = cradleVerticalOffset;

        if (cradleVerticalOffset < 0) {
            throw new IllegalArgumentException("cradleVerticalOffset must be positive.");
        }

        horizontalOffset = 0f;
    }

    /**
     * height is used as the interpolation fraction: at 1 the cradle sits at cradleVerticalOffset,
     * at 0 its circle is pushed down by its full radius.
     */
    @Override
    public final void getEdgePath(float width, float height, EdgePathBuilder shapePath) {
        if (cradleSize == 0) {
            // No cradle: a straight edge.
            shapePath.lineTo(width);
            return;
        }

        // The margin is added on both sides, e.g. cradleSize 56 and radius 5 give diameter 66,
        // half 33.
        float diameter = cradleSize + radius * 2;

        // Vertical offset of the cradle circle, blended between no cradle and the full offset.
        float relativeVerticalOffset = cradleVerticalOffset * height + (1 - height) * (diameter / 2);
        // Once the offset reaches the circle's radius the circle no longer cuts the edge, which
        // always happens at height 0.
        if (relativeVerticalOffset / (diameter / 2) >= 1) {
            // No curves; a regular straight line.
            shapePath.lineTo(width);
            return;
        }

        // Offsets measured to the centers of the rounded corners.
        float edgeVerticalOffset = relativeVerticalOffset + edgeScale * height;
        float leadingMargin = (diameter / 2) + (edgeScale * height);

        // The corner and cradle circles touch, so their centers are leadingMargin apart. This is
        // the horizontal leg, e.g. half 33, edgeScale 4, offset 0 at height 1: sqrt(37² − 4²) ≈
        // 36.78.
        float cradlePathSide = (float) Math.sqrt(leadingMargin * leadingMargin - edgeVerticalOffset * edgeVerticalOffset);
        // Angle at the touching point, about 83.8° in that example. The cradle arc starts at 90 +
        // this angle and sweeps back by twice it.
        float tangentDirection = (float) Math.toDegrees(Math.atan(cradlePathSide / edgeVerticalOffset));

        float cradleCenterPoint = width / 2 + horizontalOffset;
        float startCurveX = cradleCenterPoint - cradlePathSide;
        float endCurveX = cradleCenterPoint + cradlePathSide;

        // Radius of the rounded corners at this interpolation
        final float cradleTangentPathLength = edgeScale * height;

        // Straight edge up to the first rounded corner.
        shapePath.lineTo(startCurveX - cradleTangentPathLength);

        // First rounded corner, curving into the cradle.
        shapePath.addArc(
                startCurveX - cradleTangentPathLength,
                0,
                startCurveX + cradleTangentPathLength,
                edgeScale * 2 * height,
                270,
                tangentDirection);
        // The cradle itself.
        shapePath.addArc(
                cradleCenterPoint - (diameter / 2),
                -(diameter / 2) - relativeVerticalOffset,
                cradleCenterPoint + (diameter / 2),
                (diameter / 2) - (relativeVerticalOffset),
                180 - (90 - tangentDirection),
                (90 - tangentDirection) * 2 - 180
        );
        // Second rounded corner, curving back to the edge.
        shapePath.addArc(
                endCurveX - cradleTangentPathLength,
                0,
                endCurveX + cradleTangentPathLength,
                edgeScale * 2 * height,
                270 - tangentDirection,
                tangentDirection);
        // Straight edge to the end.
        shapePath.lineTo(width);
    }
}
