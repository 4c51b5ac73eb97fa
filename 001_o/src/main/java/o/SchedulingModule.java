/*
 * Adapts a property holding a PointF into a Float property. Setting a fraction finds the point at
 * that share of a path's length and writes it to the wrapped property. Getting the value returns
 * the last fraction set.
 */
package o;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.util.Property;

/**
 * Float property that moves a PointF property along a path; the value is the fraction of the path length.
 */
public final class SchedulingModule<T> extends Property {
    private final PathMeasure pathMeasure;
    private final float pathLength;
    /**
     * The same PointF is reused on every set, so the wrapped property receives one shared object
     * each time.
     */
    private final PointF point;

    private final float[] position = new float[2];


    private final Property<T, PointF> targetProperty;
    private float fraction;


    @Override
    public final Object get(Object target) {
        return this.fraction;
    }

    @Override
    public final void set(Object target, Object value) {
        this.fraction = ((Float) value).floatValue();
        // The distance along the path is the length times the fraction, so a path 200 long set to
        // 0.25 is sampled at 50; passing null skips the tangent.
        this.pathMeasure.getPosTan(this.pathLength * ((Float) value).floatValue(), this.position, null);
        this.point.x = this.position[0];
        this.point.y = this.position[1];
        this.targetProperty.set((T) target, this.point);
    }

    public SchedulingModule(Property<T, PointF> property, Path path) {
        super(Float.class, property.getName());
        this.point = new PointF();
        this.targetProperty = property;
        // Passing false measures the path without forcing it closed.
        this.pathMeasure = new PathMeasure(path, false);
        this.pathLength = this.pathMeasure.getLength();
    }
}
