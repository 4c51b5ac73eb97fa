package o;

import android.content.res.Resources;

/** Resources over the same assets, metrics and configuration as the resources it wraps. */
class DelegatingResources extends Resources {
    final Resources wrapped;

    DelegatingResources(Resources wrapped) {
        super(wrapped.getAssets(), wrapped.getDisplayMetrics(), wrapped.getConfiguration());
        this.wrapped = wrapped;
    }
}
