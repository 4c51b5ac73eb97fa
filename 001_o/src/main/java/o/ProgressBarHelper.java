package o;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

/**
 * Reads a progress bar's indeterminate and progress drawables and turns bitmap drawables into
 * tiled ones, so a bitmap progress image repeats along the bar instead of stretching.
 */
class ProgressBarHelper {
    private static final int[] TINT_ATTRS = {android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};
    private final ProgressBar view;
    /** The last tile seen, kept as the bar's sample tile. */
    private Bitmap sampleTile;

    ProgressBarHelper(ProgressBar view) {
        this.view = view;
    }

    void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArrayWrapper a = new TypedArrayWrapper(view.getContext(),
                view.getContext().obtainStyledAttributes(attrs, TINT_ATTRS, defStyleAttr, 0));
        Drawable indeterminate = a.getDrawableIfKnown(0);
        if (indeterminate != null) {
            view.setIndeterminateDrawable(tileifyIndeterminate(indeterminate));
        }
        Drawable progress = a.getDrawableIfKnown(1);
        if (progress != null) {
            view.setProgressDrawable(tileify(progress, false));
        }
        a.typedArray.recycle();
    }

    /** Bitmap layers become repeating shapes; the progress layers are clipped to the level. */
    private Drawable tileify(Drawable drawable, boolean clip) {
        if (drawable instanceof LayerDrawable) {
            LayerDrawable layers = (LayerDrawable) drawable;
            int count = layers.getNumberOfLayers();
            Drawable[] out = new Drawable[count];
            for (int i = 0; i < count; i++) {
                int id = layers.getId(i);
                out[i] = tileify(layers.getDrawable(i),
                        id == android.R.id.progress || id == android.R.id.secondaryProgress);
            }
            LayerDrawable result = new LayerDrawable(out);
            for (int i = 0; i < count; i++) {
                result.setId(i, layers.getId(i));
            }
            return result;
        }
        if (drawable instanceof BitmapDrawable) {
            Bitmap tile = ((BitmapDrawable) drawable).getBitmap();
            if (this.sampleTile == null) {
                this.sampleTile = tile;
            }
            ShapeDrawable shape = new ShapeDrawable(new RoundRectShape(
                    new float[] {5, 5, 5, 5, 5, 5, 5, 5}, null, null));
            shape.getPaint().setShader(new BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP));
            return clip ? new ClipDrawable(shape, Gravity.LEFT, ClipDrawable.HORIZONTAL) : shape;
        }
        return drawable;
    }

    /** Each frame of an animated indeterminate drawable is tiled and the animation rebuilt. */
    private Drawable tileifyIndeterminate(Drawable drawable) {
        if (!(drawable instanceof AnimationDrawable)) {
            return drawable;
        }
        AnimationDrawable background = (AnimationDrawable) drawable;
        AnimationDrawable result = new AnimationDrawable();
        result.setOneShot(background.isOneShot());
        for (int i = 0; i < background.getNumberOfFrames(); i++) {
            Drawable frame = tileify(background.getFrame(i), true);
            frame.setLevel(10000);
            result.addFrame(frame, background.getDuration(i));
        }
        result.setLevel(10000);
        return result;
    }
}
