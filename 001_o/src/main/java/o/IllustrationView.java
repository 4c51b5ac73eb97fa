/*
 * FrameLayout that draws an illustration at the top and a background drawable below it, before its
 * own children. With a non-zero aspect ratio, onMeasure pads the top so children start below the
 * illustration, and onLayout scales the illustration to the full width. The backgroundScale and
 * illustrationBounds values that onLayout computes then set both the background bounds and the
 * canvas transforms in onDraw. Every setter invalidates and requests layout, because both steps
 * depend on the drawables.
 */
package o;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import com.android.setupwizardlib.R;

public class IllustrationView extends FrameLayout {
    /**
     * Width divided by height of the illustration area; 0 turns off both the padding and the width
     * scaling.
     */
    private float aspectRatio;
    private Drawable background;
    /**
     * Factor from intrinsic illustration width to view width, also applied to the background in
     * onDraw; it keeps its last value while aspectRatio is 0.
     */
    private float backgroundScale;
    private final Rect illustrationBounds;
    private Drawable illustration;
    private final Rect outerBounds;
    private float paddingStep;

    public IllustrationView(final Context context) {
        super(context);
        outerBounds = new Rect();
        illustrationBounds = new Rect();
        backgroundScale = 1.0f;
        aspectRatio = 0.0f;
        init(null, 0);
    }

    public IllustrationView(final Context context, final AttributeSet set) {
        super(context, set);
        outerBounds = new Rect();
        illustrationBounds = new Rect();
        backgroundScale = 1.0f;
        aspectRatio = 0.0f;
        init(set, 0);
    }

    public IllustrationView(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
        outerBounds = new Rect();
        illustrationBounds = new Rect();
        backgroundScale = 1.0f;
        aspectRatio = 0.0f;
        init(set, n);
    }

    private void init(final AttributeSet set, final int n) {
        if (set != null) {
            final TypedArray obtainStyledAttributes = this.getContext().obtainStyledAttributes(set, R.styleable.SuwIllustration, n, 0);
            aspectRatio = obtainStyledAttributes.getFloat(R.styleable.SuwIllustration_suwAspectRatio, 0.0f);
            obtainStyledAttributes.recycle();
        }
        // Padding granularity of 8 dp in pixels, for example 21 px at density 2.625.
        this.paddingStep = 8.0f * this.getResources().getDisplayMetrics().density;
        // ViewGroups skip onDraw by default; clearing this flag lets the drawables be painted.
        this.setWillNotDraw(false);
    }

    @Override
    public void setBackgroundDrawable(final Drawable background) {
        if (background == this.background) {
            return;
        }
        this.background = background;
        this.invalidate();
        this.requestLayout();
    }

    public void setIllustration(final Drawable illustration) {
        if (illustration == this.illustration) {
            return;
        }
        this.illustration = illustration;
        this.invalidate();
        this.requestLayout();
    }

    public void setAspectRatio(final float aspectRatio) {
        this.aspectRatio = aspectRatio;
        this.invalidate();
        this.requestLayout();
    }

    @Override
    @Deprecated
    public void setForeground(final Drawable illustration) {
        this.setIllustration(illustration);
    }

    @Override
    protected void onMeasure(final int n, final int n2) {
        if (this.aspectRatio != 0.0f) {
            final int size = View.MeasureSpec.getSize(n);
            // The int cast drops the fraction first: width 1080 with ratio 2.25 gives 480, and
            // with a 21 px step the padding becomes 480 - 18 = 462.
            final float n3 = (int)(size / this.aspectRatio);
            // Top padding is rounded down to a multiple of the padding step
            this.setPadding(0, (int)(n3 - n3 % this.paddingStep), 0, 0);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            this.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        }
        super.onMeasure(n, n2);
    }

    @Override
    protected void onLayout(final boolean b, final int n, final int n2, final int n3, final int n4) {
        final int n5 = n3 - n;
        final int n6 = n4 - n2;
        if (this.illustration != null) {
            final int intrinsicWidth = this.illustration.getIntrinsicWidth();
            final int intrinsicHeight = this.illustration.getIntrinsicHeight();
            this.outerBounds.set(0, 0, n5, n6);
            int n7;
            int n8;
            if (this.aspectRatio != 0.0f) {
                // For example, a 360x200 illustration in a 1080 px wide view gives scale 3.0 and a
                // 1080x600 illustration.
                this.backgroundScale = (float) n5 / intrinsicWidth;
                n7 = n5;
                n8 = (int)(intrinsicHeight * this.backgroundScale);
            }
            else {
                n8 = intrinsicHeight;
                n7 = intrinsicWidth;
            }
            // Positions an n7 by n8 rectangle within outerBounds and writes it to
            // illustrationBounds, which the background bounds below and onDraw both read.
            Gravity.apply(55, n7, n8, this.outerBounds, this.illustrationBounds);
            this.illustration.setBounds(this.illustrationBounds);
        }
        if (this.background != null) {
            // Divided by backgroundScale because onDraw scales the canvas by it: a 1080x1920 view
            // with illustration height 600 and scale 3 gives bounds of 360x440, which fill the
            // area below the illustration once scaled.
            this.background.setBounds(0, 0, (int)Math.ceil(n5 / this.backgroundScale), (int)Math.ceil((n6 - this.illustrationBounds.height()) / this.backgroundScale));
        }
        super.onLayout(b, n, n2, n3, n4);
    }

    @Override
    public void onDraw(final Canvas canvas) {
        if (this.background != null) {
            canvas.save();
            // Starts the background just below the illustration; with no illustration, the bounds
            // stay as last set, which is empty at first.
            canvas.translate(0.0f, (float)this.illustrationBounds.height());
            canvas.scale(this.backgroundScale, this.backgroundScale, 0.0f, 0.0f);
            if (Build.VERSION.SDK_INT > 17 && this.isRtl(this.background, this.getLayoutDirection())) {
                // Mirrors horizontally, then shifts back by the drawable's own width so the
                // flipped image lands in the same place.
                canvas.scale(-1.0f, 1.0f);
                canvas.translate((float)(-this.background.getBounds().width()), 0.0f);
            }
            this.background.draw(canvas);
            canvas.restore();
        }
        if (this.illustration != null) {
            canvas.save();
            if (Build.VERSION.SDK_INT > 17 && this.isRtl(this.illustration, this.getLayoutDirection())) {
                canvas.scale(-1.0f, 1.0f);
                canvas.translate((float)(-this.illustrationBounds.width()), 0.0f);
            }
            this.illustration.draw(canvas);
            canvas.restore();
        }
        super.onDraw(canvas);
    }

    /**
     * True only for right-to-left direction 1: from API 19 when the drawable is auto-mirrored, on
     * API 17 and 18 when the app flag is set, and never below 17.
     */
    private boolean isRtl(final Drawable drawable, final int n) {
        boolean b = true;
        if (n != 1) {
            b = false;
        }
        else if (Build.VERSION.SDK_INT < 19) {
            if (Build.VERSION.SDK_INT >= 17) {
                // 0x400000 is ApplicationInfo.FLAG_SUPPORTS_RTL
                if ((this.getContext().getApplicationInfo().flags & 0x400000) == 0x0) {
                    b = false;
                }
            }
            else {
                b = false;
            }
        }
        else {
            b = drawable.isAutoMirrored();
        }
        return b;
    }
}
