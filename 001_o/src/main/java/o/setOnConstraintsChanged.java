package o;

import android.content.res.Resources;
import android.graphics.Outline;

/** The API-21 wrapper of a {@link TintDrawableState}: it also hands on the wrapped outline. */
final class setOnConstraintsChanged extends setGuidelineEnd {
    setOnConstraintsChanged(TintDrawableState state, Resources resources) {
        super(state, resources);
    }

    @Override
    public void getOutline(Outline outline) {
        if (wrapped != null) {
            wrapped.getOutline(outline);
        }
    }
}
