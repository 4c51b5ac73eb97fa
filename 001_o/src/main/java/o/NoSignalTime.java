package o;

/**
 * Holds one double, set through setValue, and copies it onto a target in applyTo.
 */
final class NoSignalTime extends setTouchStatus implements getAMSLog, SecureChannelManager {
    private double value;

    /**
     * The target must implement SecureChannelManager, or the cast throws ClassCastException.
     */
    @Override
    protected final void applyTo(Object target) {
        ((SecureChannelManager) target).setValue(this.value);
    }

    @Override
    protected final getPowerControlTask createTask() {
        return new getNetworkState(128);
    }

    @Override
    protected final getAMSLogLevel wrap(getAMSLogLevel level) {
        // The level must be a getAMSLog. This instance becomes the parent of the new one.
        return new NoSignalTime((getAMSLog) level, this);
    }

    NoSignalTime(getAMSLog source, long start, long end) {
        super(source, start, end);
    }

    private NoSignalTime(getAMSLog source, NoSignalTime parent) {
        super(source, parent);
    }

    @Override
    public final void addTo(removePackagesFromExemptList action) {
        SdpDomain.read(this, action);
    }

    @Override
    public final void setValue(double d) {
        this.value = d;
    }

    @Override
    public final boolean contains(removePackagesFromExemptList action) {
        return SdpDomain.RemoteActionCompatParcelizer(this, action);
    }
}
