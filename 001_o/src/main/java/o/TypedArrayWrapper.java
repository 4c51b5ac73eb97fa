package o;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

/** A typed array read with its context, so that drawables given by resource id load from it. */
public final class TypedArrayWrapper {
    public final Context context;
    public final TypedArray typedArray;

    public TypedArrayWrapper(Context context, TypedArray typedArray) {
        this.context = context;
        this.typedArray = typedArray;
    }

    public Drawable getDrawable(int index) {
        if (typedArray.hasValue(index)) {
            int resId = typedArray.getResourceId(index, 0);
            if (resId != 0) {
                return context.getDrawable(resId);
            }
        }
        return typedArray.getDrawable(index);
    }

    /** The drawable of a resource reference, or null when the value is not a resource. */
    public Drawable getDrawableIfKnown(int index) {
        if (typedArray.hasValue(index)) {
            int resId = typedArray.getResourceId(index, 0);
            if (resId != 0) {
                return context.getDrawable(resId);
            }
        }
        return null;
    }

    /** The colour list of a resource reference, loaded with the context's theme, else the value read. */
    public ColorStateList getColorStateList(int index) {
        if (typedArray.hasValue(index)) {
            int resId = typedArray.getResourceId(index, 0);
            if (resId != 0) {
                ColorStateList colors = context.getColorStateList(resId);
                if (colors != null) {
                    return colors;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }
}
