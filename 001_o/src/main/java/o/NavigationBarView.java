/*
 * LinearLayout that inflates a back button and a next button into a themed context and forwards
 * their clicks to one Listener. The theme comes from the suwNavBarTheme attribute, or else from
 * comparing the brightness of the foreground and background colors. A NavigationBarListener is
 * adapted into a Listener, so both kinds of caller end up in onClick. NavButton dims its text and
 * drawables when disabled.
 */
package o;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import com.android.setupwizardlib.R;

public class NavigationBarView extends LinearLayout implements View.OnClickListener
{
    /**
     * Null means clicks are ignored; onClick checks it on every click.
     */
    private Listener listener;
    public Button next;
    public Button back;
    // The same two buttons under the names the setup screens use: primary is back, secondary is next.
    public Button nextButton;
    public Button backButton;
    public Button primaryButton;
    public Button secondaryButton;
    
    public NavigationBarView(final Context context) {
        // The theme is resolved statically because it must wrap the context before super runs and
        // before the buttons are inflated.
        super(new ContextThemeWrapper(context, resolveTheme(context)));
        this.inflateViews();
    }
    
    public NavigationBarView(final Context context, final AttributeSet set) {
        super(new ContextThemeWrapper(context, resolveTheme(context)), set);
        this.inflateViews();
    }
    
    public NavigationBarView(final Context context, final AttributeSet set, final int n) {
        super(new ContextThemeWrapper(context, resolveTheme(context)), set, n);
        this.inflateViews();
    }
    
    private static int resolveTheme(final Context context) {
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(new int[] { R.attr.suwNavBarTheme, android.R.attr.colorForeground, android.R.attr.colorBackground });
        // Indices 0, 1 and 2 follow the order of the attribute array above.
        final int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        int themeResId = resourceId;
        if (resourceId == 0) {
            // No explicit theme: pick dark when the foreground is brighter than the background
            float[] hsv = new float[3];
            float[] hsv2 = new float[3];
            Color.colorToHSV(obtainStyledAttributes.getColor(1, 0), hsv);
            Color.colorToHSV(obtainStyledAttributes.getColor(2, 0), hsv2);
            // Compares HSV value: a white foreground (1.0) over a near-black background (0.1)
            // picks the dark theme. Equal values, including two missing colors that both read as
            // 0, pick the light theme.
            if (hsv[2] > hsv2[2]) {
                themeResId = R.style.SuwNavBarThemeDark;
            }
            else {
                themeResId = R.style.SuwNavBarThemeLight;
            }
        }
        obtainStyledAttributes.recycle();
        return themeResId;
    }
    
    private void inflateViews() {
        View.inflate(this.getContext(), R.layout.suw_navbar_view, this);
        this.next = (Button)this.findViewById(R.id.suw_navbar_next);
        this.back = (Button)this.findViewById(R.id.suw_navbar_back);
        this.findViewById(R.id.suw_navbar_more);
        // The aliases are set after lookup, so each pair refers to the same two Button objects;
        // reassigning one field later does not update its alias.
        this.nextButton = this.next;
        this.backButton = this.back;
        this.primaryButton = this.back;
        this.secondaryButton = this.next;
    }

    /** Listener for the setup screens, which name the callbacks onNavigateBack/onNavigateNext. */
    public void setNavigationBarListener(final NavigationBarListener listener) {
        // The adapter maps next to onNavigateNext and back to onNavigateBack, then goes through
        // the Listener overload below.
        this.setNavigationBarListener(new Listener() {
            @Override
            public void onNextClick() {
                listener.onNavigateNext();
            }

            @Override
            public void onBackClick() {
                listener.onNavigateBack();
            }
        });
    }
    
    public void setNavigationBarListener(final Listener listener) {
        this.listener = listener;
        // Click handlers are attached only for a non-null listener; clearing the listener later
        // leaves them attached, and onClick then does nothing.
        if (listener != null) {
            this.back.setOnClickListener((OnClickListener)this);
            this.next.setOnClickListener((OnClickListener)this);
        }
    }
    
    @Override
    public void onClick(final View view) {
        if (this.listener != null) {
            // Matched by identity against the back and next fields, so clicks from any other view
            // are ignored.
            if (view == this.back) {
                this.listener.onBackClick();
            }
            else if (view == this.next) {
                this.listener.onNextClick();
            }
        }
    }
    
    public interface Listener
    {
        void onNextClick();
        
        void onBackClick();
    }
    
    public interface NavigationBarListener
    {
        void onNavigateBack();

        void onNavigateNext();
    }

    /**
     * Adds no methods; any implementation can be passed to the NavigationBarListener overload.
     */
    public interface OnNavigationBarListener extends NavigationBarListener
    {
    }

    public interface NavigationListener extends NavigationBarListener
    {
    }
    
    public static class NavButton extends Button
    {
        public NavButton(final Context context) {
            super(context);
        }
        
        public NavButton(final Context context, final AttributeSet set) {
            super(context, set);
        }
        
        @Override
        public void setEnabled(final boolean enabled) {
            super.setEnabled(enabled);
            // Disabled buttons use alpha 59 out of 255, about 23 percent opacity.
            final int alpha = enabled ? 255 : 59;
            this.setTextColor(this.getTextColors().withAlpha(alpha));
            if (Build.VERSION.SDK_INT >= 17) {
                for (final Drawable mutate : this.getCompoundDrawablesRelative()) {
                    if (mutate != null) {
                        // mutate() gives this button its own drawable state, so the alpha change
                        // does not spread to other users of the same drawable.
                        mutate.mutate().setAlpha(alpha);
                    }
                }
            }
            // Absolute drawables are updated on every API level, after the relative ones on 17 and
            // above.
            for (final Drawable mutate2 : this.getCompoundDrawables()) {
                if (mutate2 != null) {
                    mutate2.mutate().setAlpha(alpha);
                }
            }
        }
        
        @Override
        protected void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
            super.onTextChanged(charSequence, n, n2, n3);
            // No padding beside the drawables when there is no text; otherwise the padding comes
            // from the dimension resource.
            this.setCompoundDrawablePadding(TextUtils.isEmpty(charSequence) ? 0 : this.getResources().getDimensionPixelSize(R.dimen.suw_navbar_button_drawable_padding));
        }
    }
}
