package app;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import androidx.core.view.ViewCompat;
import eu.ixlabex.mdmagentoem.R;
import o.TintModeHelper;

/**
 * The background tint of a compat view (appcompat's background helper): the tint list and mode
 * set on the view are applied to whatever background it shows, again after each state change.
 */
final class BackgroundHelper {
    private final View view;
    private ColorStateList tintList;
    private PorterDuff.Mode tintMode;
    private boolean hasTint;

    BackgroundHelper(View view) {
        this.view = view;
    }

    void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.ViewBackgroundHelper, defStyleAttr, 0);
        try {
            if (a.hasValue(R.styleable.ViewBackgroundHelper_backgroundTint)) {
                ViewCompat.setBackgroundTintList(view, a.getColorStateList(R.styleable.ViewBackgroundHelper_backgroundTint));
            }
            if (a.hasValue(R.styleable.ViewBackgroundHelper_backgroundTintMode)) {
                ViewCompat.setBackgroundTintMode(view,
                        TintModeHelper.parseTintMode(a.getInt(R.styleable.ViewBackgroundHelper_backgroundTintMode, -1), null));
            }
        } finally {
            a.recycle();
        }
    }

    void onSetBackgroundResource(int resId) {
        applySupportBackgroundTint();
    }

    void onSetBackgroundDrawable(Drawable background) {
        applySupportBackgroundTint();
    }

    void setSupportBackgroundTintList(ColorStateList tint) {
        tintList = tint;
        hasTint = tint != null || tintMode != null;
        applySupportBackgroundTint();
    }

    ColorStateList getSupportBackgroundTintList() {
        return tintList;
    }

    void setSupportBackgroundTintMode(PorterDuff.Mode mode) {
        tintMode = mode;
        hasTint = tintList != null || mode != null;
        applySupportBackgroundTint();
    }

    PorterDuff.Mode getSupportBackgroundTintMode() {
        return tintMode;
    }

    void applySupportBackgroundTint() {
        Drawable background = view.getBackground();
        if (background != null && hasTint) {
            tintDrawable(background, tintList, tintMode, view.getDrawableState());
        }
    }

    /**
     * Tints the drawable with the list's colour for the state (SRC_IN when no mode is given); a
     * drawable with neither list nor mode loses its filter.
     */
    static void tintDrawable(Drawable drawable, ColorStateList list, PorterDuff.Mode mode, int[] state) {
        if (list == null && mode == null) {
            drawable.clearColorFilter();
            return;
        }
        int color = list != null ? list.getColorForState(state, Color.TRANSPARENT) : Color.TRANSPARENT;
        drawable.setColorFilter(new PorterDuffColorFilter(color, mode != null ? mode : PorterDuff.Mode.SRC_IN));
    }
}
