package o;

/**
 * Supplies a value by calling LockStateHelper.resolve with its stored helper and lock state. The
 * no-argument constructor leaves both fields null.
 */
@ClassMetadata
public final class LockStateProvider implements ValueProvider {
    private LockStateHelper helper;
    private DeviceLockState locked;

    public LockStateProvider() {
    }

    public LockStateProvider(LockStateHelper helper, DeviceLockState locked) {
        this.helper = helper;
        this.locked = locked;
    }

    @Override
    public final Object provide() {
        return LockStateHelper.resolve(this.helper, this.locked);
    }
}
