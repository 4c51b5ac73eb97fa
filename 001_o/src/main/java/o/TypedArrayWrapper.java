package o;

import android.content.Context;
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
}
