/*
 * Immutable holder of one AspectRatio, which goes through Checks.checkNotNull before it is stored.
 */
package agent;

import app.Checks;
import o.AspectRatio;

@o.ClassMetadata
public final class AspectRatioHolder {
    public final AspectRatio aspectRatio;

    public AspectRatioHolder(AspectRatio aspectRatio) {
        Checks.checkNotNull(aspectRatio, "aspectRatio");
        this.aspectRatio = aspectRatio;
    }
}
