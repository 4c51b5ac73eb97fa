/*
 * A RadioButton that adds support-style tinting for its button drawable and its background, and
 * lets a text helper tint its compound drawables. The constructor builds three helpers in turn,
 * and each loads its settings from the same attributes and default style. Tint setters and getters
 * are forwarded to the matching helper. Background and button drawable changes are reported to the
 * helper after the framework applies them, and each drawable state change reapplies the background
 * and compound drawable tints.
 */
package app;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;
import androidx.core.content.ContextCompat;
import androidx.core.view.TintableBackgroundView;
import o.SupportTintButton;
import o.ThemeCheck;

public class TintableRadioButton
        extends RadioButton
        implements SupportTintButton,
        TintableBackgroundView {
    /**
     * The helpers are final, yet the overrides below check them for null, because the RadioButton
     * constructor can call those overrides before these fields are assigned.
     */
    private final CompoundButtonHelper compoundHelper;
    private final BackgroundHelper backgroundHelper;
    private final TextHelper textHelper;

    public TintableRadioButton(Context context) {
        this(context, null);
    }

    public TintableRadioButton(Context context, AttributeSet attributeSet) {
        // Uses the platform's radio button style as the default style attribute, so theme styling
        // applies when a layout gives none.
        this(context, attributeSet, android.R.attr.radioButtonStyle);
    }

    public TintableRadioButton(Context context, AttributeSet attributeSet, int n) {
        // super receives the context as given: the library wraps it for tinting only below API
        // 21, under the app's minimum.
        super(context, attributeSet, n);
        ThemeCheck.verify(this.getContext());
        // Each helper is created and then loads its settings from the same attribute set and
        // default style attribute n.
        this.compoundHelper = new CompoundButtonHelper(this);
        this.compoundHelper.loadFromAttributes(attributeSet, n);
        this.backgroundHelper = new BackgroundHelper(this);
        this.backgroundHelper.loadFromAttributes(attributeSet, n);
        this.textHelper = new TextHelper(this);
        this.textHelper.loadFromAttributes(attributeSet, n);
    }

    @Override
    public void setButtonDrawable(Drawable drawable) {
        // The framework stores the drawable first, so the helper then works on the new drawable
        // and not the old one.
        super.setButtonDrawable(drawable);
        if (this.compoundHelper != null) {
            this.compoundHelper.onSetButtonDrawable();
        }
    }

    @Override
    public void setButtonDrawable(int n) {
        // The resource id is resolved through ContextCompat and then passed to the Drawable
        // overload, so the helper is notified on this path too.
        this.setButtonDrawable(ContextCompat.getDrawable(this.getContext(), n));
    }

    @Override
    public int getCompoundPaddingLeft() {
        // The helper may adjust the framework's left padding; until the helper exists, the
        // framework value is returned unchanged.
        int n = super.getCompoundPaddingLeft();
        int n2 = n;
        if (this.compoundHelper != null) {
            n2 = this.compoundHelper.getCompoundPaddingLeft(n);
        }
        return n2;
    }

    @Override
    public void setSupportButtonTintList(ColorStateList colorStateList) {
        if (this.compoundHelper != null) {
            this.compoundHelper.setSupportButtonTintList(colorStateList);
        }
    }

    @Override
    public void setSupportButtonTintMode(PorterDuff.Mode mode) {
        if (this.compoundHelper != null) {
            this.compoundHelper.setSupportButtonTintMode(mode);
        }
    }

    @Override
    public ColorStateList getSupportButtonTintList() {
        // Returns null while the helper is not yet built, as during the superclass constructor.
        return this.compoundHelper != null ? this.compoundHelper.getSupportButtonTintList() : null;
    }

    @Override
    public PorterDuff.Mode getSupportButtonTintMode() {
        return this.compoundHelper != null ? this.compoundHelper.getSupportButtonTintMode() : null;
    }

    @Override
    public void setSupportBackgroundTintList(ColorStateList colorStateList) {
        if (this.backgroundHelper != null) {
            this.backgroundHelper.setSupportBackgroundTintList(colorStateList);
        }
    }

    @Override
    public ColorStateList getSupportBackgroundTintList() {
        ColorStateList colorStateList = this.backgroundHelper != null ? this.backgroundHelper.getSupportBackgroundTintList() : null;
        return colorStateList;
    }

    @Override
    public void setSupportBackgroundTintMode(PorterDuff.Mode mode) {
        if (this.backgroundHelper != null) {
            this.backgroundHelper.setSupportBackgroundTintMode(mode);
        }
    }

    @Override
    public PorterDuff.Mode getSupportBackgroundTintMode() {
        PorterDuff.Mode mode = this.backgroundHelper != null ? this.backgroundHelper.getSupportBackgroundTintMode() : null;
        return mode;
    }

    @Override
    public void setBackgroundDrawable(Drawable drawable) {
        // The framework stores the drawable first; the helper then receives the same drawable.
        super.setBackgroundDrawable(drawable);
        if (this.backgroundHelper != null) {
            this.backgroundHelper.onSetBackgroundDrawable(drawable);
        }
    }

    @Override
    public void setBackgroundResource(int n) {
        // The resource is applied by the framework first and then reported to the helper by its
        // id.
        super.setBackgroundResource(n);
        if (this.backgroundHelper != null) {
            this.backgroundHelper.onSetBackgroundResource(n);
        }
    }

    @Override
    protected void drawableStateChanged() {
        // After the framework updates the drawable state, the tints are applied again so they
        // follow states such as checked or pressed.
        super.drawableStateChanged();
        if (this.backgroundHelper != null) {
            this.backgroundHelper.applySupportBackgroundTint();
        }
        if (this.textHelper != null) {
            this.textHelper.applyCompoundDrawablesTints();
        }
    }

}
