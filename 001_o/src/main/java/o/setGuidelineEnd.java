package o;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A drawable that draws the drawable of a {@link TintDrawableState} with the state's tint (the
 * pre-API-21 wrapper; {@link setOnConstraintsChanged} is the newer one).
 */
class setGuidelineEnd extends Drawable {
    /** The tint mode when none is set. */
    static final PorterDuff.Mode read = PorterDuff.Mode.SRC_IN;

    final TintDrawableState state;
    final Drawable wrapped;

    setGuidelineEnd(TintDrawableState state, Resources resources) {
        this.state = state;
        Drawable.ConstantState inner = state.drawableState;
        this.wrapped = inner == null ? null
                : (resources != null ? inner.newDrawable(resources) : inner.newDrawable());
        applyTint();
    }

    private void applyTint() {
        if (wrapped == null) {
            return;
        }
        ColorStateList tint = state.tint;
        if (tint == null) {
            wrapped.setColorFilter(null);
        } else {
            int color = tint.getColorForState(getState(), tint.getDefaultColor());
            wrapped.setColorFilter(new PorterDuffColorFilter(color, state.tintMode == null ? read : state.tintMode));
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (wrapped != null) {
            wrapped.draw(canvas);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (wrapped != null) {
            wrapped.setBounds(bounds);
        }
    }

    @Override
    protected boolean onStateChange(int[] stateSet) {
        boolean changed = wrapped != null && wrapped.setState(stateSet);
        applyTint();
        return changed || state.tint != null;
    }

    @Override
    public boolean isStateful() {
        return state.tint != null || (wrapped != null && wrapped.isStateful());
    }

    @Override
    public void setAlpha(int alpha) {
        if (wrapped != null) {
            wrapped.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (wrapped != null) {
            wrapped.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return wrapped != null ? wrapped.getOpacity() : PixelFormat.TRANSPARENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return wrapped != null ? wrapped.getIntrinsicWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return wrapped != null ? wrapped.getIntrinsicHeight() : -1;
    }

    @Override
    public Drawable.ConstantState getConstantState() {
        return state;
    }
}
