/*
 * A view that carries a tab's text, icon and layout resource, read once from the XML attributes of
 * the TabItem styleable and kept in final fields for other code to read.
 */
package o;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public final class CustomTabItem extends View {
    public final Drawable icon;
    public final int layoutResId;
    public final CharSequence text;

    public CustomTabItem(Context context) {
        this(context, null);
    }

    public CustomTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArrayWrapper attributes = new TypedArrayWrapper(context,
                context.obtainStyledAttributes(attrs, eu.ixlabex.mdmagentoem.R.styleable.TabItem));
        text = attributes.typedArray.getText(eu.ixlabex.mdmagentoem.R.styleable.TabItem_android_text);
        icon = attributes.getDrawable(eu.ixlabex.mdmagentoem.R.styleable.TabItem_android_icon);
        // getResourceId returns the default 0 when no layout attribute is given, and 0 is never a
        // valid resource id.
        layoutResId = attributes.
                typedArray.getResourceId(eu.ixlabex.mdmagentoem.R.styleable.TabItem_android_layout, 0);
        // Recycling comes after all reads because the typed array cannot be used once it is
        // recycled.
        attributes.typedArray.recycle();
    }
}
