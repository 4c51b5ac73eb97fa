/*
 * Adds tick-mark drawing to a SeekBar on top of the progress-bar attribute handling it inherits.
 * loadFromAttributes reads the thumb, the tick-mark drawable and its tint list and mode from
 * styled attributes. setTickMark attaches the tick mark to the view, and applyTickMarkTint wraps
 * it and tints it. The view forwards state changes, state jumps and drawing to
 * updateDrawableState, jumpDrawableToCurrentState and drawTickMarks. Each of these acts on the
 * current tick mark and does nothing when none is set.
 */
package o;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import eu.ixlabex.mdmagentoem.R;

class SeekBarHelper extends ProgressBarHelper {
    /**
     * These two flags record whether a tint mode or a tint list came from attributes;
     * applyTickMarkTint applies only the parts whose flag is set.
     */
    private boolean mHasTickMarkTintList ;
    private boolean mHasTickMarkTintMode ;
    private Drawable mTickMark;
    private ColorStateList mTickMarkTintList ;
    private PorterDuff.Mode mTickMarkTintMode ;
    private final SeekBar mView;

    SeekBarHelper(SeekBar view) {
        super(view);
        this.mTickMarkTintList = null;
        this.mTickMarkTintMode = null;
        this.mHasTickMarkTintList = false;
        this.mHasTickMarkTintMode = false;
        this.mView = view;
    }

    @Override
    void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        super.loadFromAttributes(attrs, defStyleAttr);
        Context context = this.mView.getContext();
        // The typed array is recycled near the end of this method, so every read from it must
        // happen before that point.
        TypedArrayWrapper a = new TypedArrayWrapper(context, context.obtainStyledAttributes(attrs, R.styleable.AppCompatSeekBar, defStyleAttr, 0));
        View view = this.mView;
        // Stores the resolved attribute data on the view for attribute inspection.
        ViewCompat.saveAttributeDataForStyleable(view, view.getContext(), R.styleable.AppCompatSeekBar, attrs, a.typedArray, defStyleAttr, 0);
        // The existing thumb is replaced only when the attributes supply a drawable.
        Drawable drawable = a.getDrawableIfKnown(R.styleable.AppCompatSeekBar_android_thumb);
        if (drawable != null) {
            this.mView.setThumb(drawable);
        }
        // The tint fields are not read until after this call, so applyTickMarkTint runs again once
        // they are set.
        setTickMark(a.getDrawable(R.styleable.AppCompatSeekBar_tickMark));
        if (a.typedArray.hasValue(R.styleable.AppCompatSeekBar_tickMarkTintMode)) {
            this.mTickMarkTintMode = TintModeHelper.parseTintMode(a.typedArray.getInt(R.styleable.AppCompatSeekBar_tickMarkTintMode, -1), this.mTickMarkTintMode);
            this.mHasTickMarkTintMode = true;
        }
        if (a.typedArray.hasValue(R.styleable.AppCompatSeekBar_tickMarkTint)) {
            this.mTickMarkTintList = a.getColorStateList(R.styleable.AppCompatSeekBar_tickMarkTint);
            this.mHasTickMarkTintList = true;
        }
        a.typedArray.recycle();
        applyTickMarkTint();
    }

    void setTickMark(Drawable tickMark) {
        // The old tick mark's callback is cleared so it can no longer invalidate this view.
        Drawable drawable = this.mTickMark;
        if (drawable != null) {
            drawable.setCallback(null);
        }
        this.mTickMark = tickMark;
        if (tickMark != null) {
            tickMark.setCallback(this.mView);
            // The new tick mark takes the view's layout direction and its current drawable state,
            // so it draws like the rest of the bar.
            DrawableCompat.setLayoutDirection(tickMark, ViewCompat.getLayoutDirection(this.mView));
            if (tickMark.isStateful()) {
                tickMark.setState(this.mView.getDrawableState());
            }
            applyTickMarkTint();
        }
        // The view is invalidated even when the tick mark is null, so a removed tick mark
        // disappears.
        this.mView.invalidate();
    }

    private void applyTickMarkTint() {
        Drawable drawable = this.mTickMark;
        if (drawable == null) {
            return;
        }
        // With neither flag set, the drawable is left unwrapped and untinted.
        if (this.mHasTickMarkTintList || this.mHasTickMarkTintMode) {
            // mutate keeps the tint from changing other drawables that share this one's state, and
            // mTickMark now holds the wrapper, so later calls act on the wrapper.
            this.mTickMark = DrawableCompat.wrap(drawable.mutate());
            if (this.mHasTickMarkTintList) {
                DrawableCompat.setTintList(this.mTickMark, this.mTickMarkTintList);
            }
            if (this.mHasTickMarkTintMode) {
                DrawableCompat.setTintMode(this.mTickMark, this.mTickMarkTintMode);
            }
            // The state is applied again so the tint list can pick the colour for the view's
            // current state.
            if (this.mTickMark.isStateful()) {
                this.mTickMark.setState(this.mView.getDrawableState());
            }
        }
    }

    void jumpDrawableToCurrentState() {
        Drawable drawable = this.mTickMark;
        if (drawable != null) {
            drawable.jumpToCurrentState();
        }
    }

    void updateDrawableState() {
        Drawable tickMark = this.mTickMark;
        // setState returns true only when the appearance changed, and only then is a redraw
        // requested.
        if (tickMark != null && tickMark.isStateful() && tickMark.setState(this.mView.getDrawableState())) {
            this.mView.invalidateDrawable(tickMark);
        }
    }

    void drawTickMarks(Canvas canvas) {
        if (this.mTickMark != null) {
            int max = this.mView.getMax();
            // Ticks are drawn only when max is above 1; a max of 0 or 1 draws nothing.
            if (max > 1) {
                int w = this.mTickMark.getIntrinsicWidth();
                int h = this.mTickMark.getIntrinsicHeight();
                // A negative intrinsic size means the drawable has none, and the code falls back
                // to a 2×2 box centred on the origin.
                int halfW = w >= 0 ? w / 2 : 1;
                int halfH = h >= 0 ? h / 2 : 1;
                this.mTickMark.setBounds(-halfW, -halfH, halfW, halfH);
                // The track width is the view width minus both paddings. For example, width 220,
                // paddings 10 and max 4 give a step of 50, and ticks at x = 10, 60, 110, 160 and
                // 210: five ticks, which is max + 1.
                float spacing = (this.mView.getWidth() - this.mView.getPaddingLeft()) - this.mView.getPaddingRight();
                float spacing2 = spacing / max;
                // Saving the canvas and restoring to the saved count keeps the translations from
                // leaking into later drawing.
                int saveCount = canvas.save();
                // The origin moves to the left padding at the vertical centre, and the bounds are
                // centred on it, so each tick is centred on its position.
                canvas.translate(this.mView.getPaddingLeft(), this.mView.getHeight() / 2);
                for (int i = 0; i <= max; i++) {
                    this.mTickMark.draw(canvas);
                    canvas.translate(spacing2, 0.0f);
                }
                canvas.restoreToCount(saveCount);
            }
        }
    }
}
