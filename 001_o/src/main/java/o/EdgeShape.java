package o;

/** The shape of one edge of a shape, drawn along its length (see {@link CradlePath}). */
public abstract class EdgeShape {
    public void getEdgePath(float width, float height, EdgePathBuilder shapePath) {
        shapePath.lineTo(width);
    }
}
