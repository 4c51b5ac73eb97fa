package o;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;

/**
 * Shared state for tinted drawables: a wrapped constant state with its tint and tint mode.
 * newDrawable builds the drawable class chosen by API level, passing this state.
 */
final class TintDrawableState extends Drawable.ConstantState {
    int changingConfigurations;
    Drawable.ConstantState drawableState;
    ColorStateList tint = null;
    PorterDuff.Mode tintMode = setGuidelineEnd.read;

    TintDrawableState(TintDrawableState other) {
        // A null source leaves the defaults: no tint, no wrapped state, changing configurations 0.
        if (other != null) {
            this.changingConfigurations = other.changingConfigurations;
            this.drawableState = other.drawableState;
            this.tint = other.tint;
            this.tintMode = other.tintMode;
        }
    }

    @Override
    public final Drawable newDrawable() {
        return newDrawable(null);
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        if (Build.VERSION.SDK_INT >= 21) {
            return new setOnConstraintsChanged(this, resources);
        }
        return new setGuidelineEnd(this, resources);
    }

    @Override
    public final int getChangingConfigurations() {
        Drawable.ConstantState constantState = this.drawableState;
        // The wrapped state's configurations are added to this state's own; without a wrapped
        // state only the own value counts.
        return this.changingConfigurations | (constantState != null ? constantState.getChangingConfigurations() : 0);
    }
}
