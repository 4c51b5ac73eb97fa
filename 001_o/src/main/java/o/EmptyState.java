/*
 * Holds a job state that has no handler list. It reports enabled from a flag fixed at construction
 * and prints as Empty{Active} or Empty{New}.
 */
package o;

@ClassMetadata
final class EmptyState implements JobState {
    final boolean active;

    public EmptyState(boolean active) {
        this.active = active;
    }

    @Override // o.JobState
    public final HandlerList getHandlerList() {
        return null;
    }

    @Override // o.JobState
    public final boolean isEnabled() {
        return this.active;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Empty{" + (this.active ? "Active" : "New") + '}';
    }
}
