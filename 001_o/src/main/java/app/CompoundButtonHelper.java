package app;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import eu.ixlabex.mdmagentoem.R;
import o.CompoundButtonTint;
import o.TintModeHelper;

/**
 * The button drawable of a compat compound button (appcompat's compound-button helper): loads the
 * button from the attributes and tints it with the button's own tint list and mode.
 */
final class CompoundButtonHelper {
    private final CompoundButton view;
    private ColorStateList buttonTintList;
    private PorterDuff.Mode buttonTintMode;
    private boolean hasButtonTint;
    private boolean hasButtonTintMode;
    /** Set while the tinted drawable is handed back to the button, so that call is not tinted again. */
    private boolean skipNextApply;

    CompoundButtonHelper(CompoundButton view) {
        this.view = view;
    }

    void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.CompoundButton, defStyleAttr, 0);
        try {
            boolean loaded = false;
            if (a.hasValue(R.styleable.CompoundButton_buttonCompat)) {
                int resId = a.getResourceId(R.styleable.CompoundButton_buttonCompat, 0);
                if (resId != 0) {
                    try {
                        view.setButtonDrawable(ContextCompat.getDrawable(view.getContext(), resId));
                        loaded = true;
                    } catch (Resources.NotFoundException ignored) {
                        // falls back to android:button
                    }
                }
            }
            if (!loaded && a.hasValue(R.styleable.CompoundButton_android_button)) {
                int resId = a.getResourceId(R.styleable.CompoundButton_android_button, 0);
                if (resId != 0) {
                    view.setButtonDrawable(ContextCompat.getDrawable(view.getContext(), resId));
                }
            }
            if (a.hasValue(R.styleable.CompoundButton_buttonTint)) {
                CompoundButtonTint.setTint(view, a.getColorStateList(R.styleable.CompoundButton_buttonTint));
            }
            if (a.hasValue(R.styleable.CompoundButton_buttonTintMode)) {
                CompoundButtonTint.setTintMode(view,
                        TintModeHelper.parseTintMode(a.getInt(R.styleable.CompoundButton_buttonTintMode, -1), null));
            }
        } finally {
            a.recycle();
        }
    }

    void setSupportButtonTintList(ColorStateList tint) {
        buttonTintList = tint;
        hasButtonTint = true;
        applyButtonTint();
    }

    ColorStateList getSupportButtonTintList() {
        return buttonTintList;
    }

    void setSupportButtonTintMode(PorterDuff.Mode mode) {
        buttonTintMode = mode;
        hasButtonTintMode = true;
        applyButtonTint();
    }

    PorterDuff.Mode getSupportButtonTintMode() {
        return buttonTintMode;
    }

    void onSetButtonDrawable() {
        if (skipNextApply) {
            skipNextApply = false;
            return;
        }
        skipNextApply = true;
        applyButtonTint();
    }

    private void applyButtonTint() {
        Drawable button = CompoundButtonTint.getButtonDrawable(view);
        if (button != null && (hasButtonTint || hasButtonTintMode)) {
            button = DrawableCompat.wrap(button).mutate();
            if (hasButtonTint) {
                DrawableCompat.setTintList(button, buttonTintList);
            }
            if (hasButtonTintMode) {
                DrawableCompat.setTintMode(button, buttonTintMode);
            }
            if (button.isStateful()) {
                button.setState(view.getDrawableState());
            }
            view.setButtonDrawable(button);
        }
    }

    /** Below API 17 the platform leaves the button's width out of the left padding. */
    int getCompoundPaddingLeft(int superValue) {
        if (Build.VERSION.SDK_INT < 17) {
            Drawable button = CompoundButtonTint.getButtonDrawable(view);
            if (button != null) {
                superValue += button.getIntrinsicWidth();
            }
        }
        return superValue;
    }
}
