package app;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;
import eu.ixlabex.mdmagentoem.R;
import o.TintModeHelper;

/**
 * The compound drawables' tint of a compat text view (the tint part of appcompat's text helper):
 * the drawableTint attributes are read once and applied to the four drawables on each state change.
 */
final class TextHelper {
    private final TextView view;
    private ColorStateList drawableTint;
    private PorterDuff.Mode drawableTintMode;

    TextHelper(TextView view) {
        this.view = view;
    }

    void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.AppCompatTextView, defStyleAttr, 0);
        try {
            if (a.hasValue(R.styleable.AppCompatTextView_drawableTint)) {
                drawableTint = a.getColorStateList(R.styleable.AppCompatTextView_drawableTint);
            }
            if (a.hasValue(R.styleable.AppCompatTextView_drawableTintMode)) {
                drawableTintMode = TintModeHelper.parseTintMode(a.getInt(R.styleable.AppCompatTextView_drawableTintMode, -1), null);
            }
        } finally {
            a.recycle();
        }
        applyCompoundDrawablesTints();
    }

    void applyCompoundDrawablesTints() {
        if (drawableTint == null && drawableTintMode == null) {
            return;
        }
        int[] state = view.getDrawableState();
        for (Drawable drawable : view.getCompoundDrawables()) {
            if (drawable != null) {
                BackgroundHelper.tintDrawable(drawable, drawableTint, drawableTintMode, state);
            }
        }
        for (Drawable drawable : view.getCompoundDrawablesRelative()) {
            if (drawable != null) {
                BackgroundHelper.tintDrawable(drawable, drawableTint, drawableTintMode, state);
            }
        }
    }
}
