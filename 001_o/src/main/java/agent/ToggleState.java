/*
 * Immutable holder for a single on/off flag set at construction.
 */
package agent;

@o.ClassMetadata
public final class ToggleState {
    public final boolean enabled;

    public ToggleState(boolean enabled) {
        this.enabled = enabled;
    }
}
