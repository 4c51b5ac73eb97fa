/*
 * Supplies a string resolved from an Android Context on first request and returns the cached value
 * afterwards; a null result is cached as well, because the resolved flag is set whatever the
 * lookup returns.
 */
package o;

import android.content.Context;

@addOrUpdateNoTouchArea
public final class ContextValueProvider implements StringProvider {
    private boolean resolved;
    private Context context;
    private String value;

    /**
     * Leaves context null, which getValue later passes to the resolver.
     */
    public ContextValueProvider() {
    }

    public ContextValueProvider(Context context) {
        this.resolved = false;
        this.context = context;
    }

    @Override
    public final String getValue() {
        // The value is resolved from the context only once and then cached.
        if (!this.resolved) {
            this.value = ContextUtils.resolveValue(this.context);
            this.resolved = true;
        }
        String str = this.value;
        return str != null ? str : null;
    }
}
