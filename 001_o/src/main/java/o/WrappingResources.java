package o;

import android.content.res.Resources;

/** Resources that wrap another app's resources; {@link ThemeContextWrapper} does not wrap them again. */
class WrappingResources extends DelegatingResources {
    WrappingResources(Resources wrapped) {
        super(wrapped);
    }
}
