package o;

import java.util.List;
import java.util.Objects;

public final class executeCommandWithRoot implements OpenSDK, restoreShotType, removePackagesFromExemptList, getAppInstallationList.IconCompatParcelizer {
    // Selects which of the implemented roles this instance plays for the target.
    public final int kind;
    public final Object target;

    public executeCommandWithRoot(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Both kinds compose the same way, and next must be non-null.
     */
    @Override
    public final removePackagesFromExemptList IconCompatParcelizer(removePackagesFromExemptList next) {
        if (this.kind != 0) {
            Objects.requireNonNull(next);
            return new getKeychainUri(this, next, 2);
        }
        Objects.requireNonNull(next);
        return new getKeychainUri(this, next, 2);
    }

    @Override
    public final void RemoteActionCompatParcelizer(Object obj) {
        // Kind 0 appends obj to a List target. Other kinds forward it to an SDKPictureHelper$2
        // target. A mismatched target fails the cast.
        if (this.kind != 0) {
            ((SDKPictureHelper$2) this.target).RemoteActionCompatParcelizer(obj);
        } else {
            ((List) this.target).add(obj);
        }
    }

    @Override
    public final Object write() {
        // Kind 1 returns the target itself as the source. Other kinds ask the popRequest target.
        if (this.kind != 1) {
            return ((popRequest) this.target).MediaDescriptionCompat();
        }
        getAMSLogLevel source = (getAMSLogLevel) this.target;
        int i = popRequest.RemoteActionCompatParcelizer;
        return source;
    }

    @Override
    public final Object RemoteActionCompatParcelizer(long value) {
        // Assumes an APDUCommand target whatever the kind.
        APDUCommand command = (APDUCommand) this.target;
        int i = SDKMediaHelper$1.IconCompatParcelizer;
        return getCurrentLuxSensorValue.read(value, command);
    }
}
