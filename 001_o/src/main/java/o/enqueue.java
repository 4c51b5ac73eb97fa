package o;

import java.util.Objects;

/**
 * The ordered flag chosen at construction decides both the reported flags and which subscription
 * runs the pipeline.
 */
abstract class enqueue implements setUnknownSourceEnable, startRecordScreen {
    private final boolean ordered;

    @Override
    public final void IconCompatParcelizer(long size) {
    }

    protected enqueue(boolean ordered) {
        this.ordered = ordered;
    }

    @Override
    public final Object write() {
        return null;
    }

    @Override
    public final boolean p_() {
        return false;
    }

    @Override
    public final void o_() {
    }

    /**
     * Ordered instances report 0. Unordered ones report the
     * getHDCP1.MediaBrowserCompat$ItemReceiver flag.
     */
    @Override
    public final int q_() {
        return this.ordered ? 0 : getHDCP1.MediaBrowserCompat$ItemReceiver;
    }

    /**
     * These numeric sinks never complete normally. Each one ends by throwing.
     */
    @Override
    public void read(int value) {
        getCurrentLuxSensorValue.Keep();
        throw null;
    }

    /**
     * Unordered runs first pass this through pipeline.write. Always returns null.
     */
    @Override
    public final Object RemoteActionCompatParcelizer(getCurrentLuxSensorValue pipeline, getAMSLogLevel source) {
        if (this.ordered) {
            new OsEventBus$Subscription(pipeline, source, this).invoke();
        } else {
            new OsEventBus$SubscriberMethod(pipeline, source, pipeline.write(this)).invoke();
        }
        return null;
    }

    @Override
    public void RemoteActionCompatParcelizer(double value) {
        getCurrentLuxSensorValue.R$bool();
        throw null;
    }

    @Override
    public void MediaBrowserCompat$CustomActionResultReceiver(long value) {
        getCurrentLuxSensorValue.R$anim();
        throw null;
    }

    @Override
    public final removePackagesFromExemptList IconCompatParcelizer(removePackagesFromExemptList next) {
        Objects.requireNonNull(next);
        return new getKeychainUri(this, next, 2);
    }

    /**
     * Assumes the pipeline is a popRequest. Any other type fails the cast.
     */
    @Override
    public final Object read(getCurrentLuxSensorValue pipeline, getAMSLogLevel source) {
        popRequest request = (popRequest) pipeline;
        request.write(request.write(this), source);
        return null;
    }
}
