/*
 * Lets a ViewGroup's children be faded together as one animatable Float value, keeping the last
 * value in a view tag so that get can report it.
 */
package o;

import android.util.Property;
import android.view.ViewGroup;

public final class ChildrenAlphaProperty extends Property {
    public static final Property<ViewGroup, Float> CHILDREN_ALPHA = new ChildrenAlphaProperty("childrenAlpha");

    private ChildrenAlphaProperty(String str) {
        super(Float.class, str);
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ViewGroup viewGroup = (ViewGroup) obj;
        float floatValue = ((Float) obj2).floatValue();
        // A ViewGroup has no field of its own for this value, so the tag is where get reads it
        // back.
        viewGroup.setTag(eu.ixlabex.mdmagentoem.R.id.mtrl_internal_children_alpha_tag, Float.valueOf(floatValue));
        int childCount = viewGroup.getChildCount();
        // Only the children present now are changed; children added later keep their own alpha.
        for (int i = 0; i < childCount; i++) {
            viewGroup.getChildAt(i).setAlpha(floatValue);
        }
    }

    @Override
    public final Object get(Object obj) {
        Float f = (Float) ((ViewGroup) obj).getTag(eu.ixlabex.mdmagentoem.R.id.mtrl_internal_children_alpha_tag);
        if (f != null) {
            return f;
        }
        // No tag has been set yet, so get reports fully opaque.
        return Float.valueOf(1.0f);
    }
}
