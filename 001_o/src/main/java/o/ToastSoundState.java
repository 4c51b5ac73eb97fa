/*
 * moveTo passes only x to ArcPathBuilder.moveTo, and y is ignored.
 */
package o;

public class ToastSoundState {
    public void moveTo(float x, float y, ArcPathBuilder builder) {
        builder.moveTo(x);
    }
}
