package o;

import java.util.Objects;

/**
 * Every method except MediaBrowserCompat$CustomActionResultReceiver runs the same code for either
 * kind.
 */
public final class ForwardingPictureHelper implements InternalPictureHelper {
    // 0: target is a getBoardType, otherwise an InternalPictureHelper
    private int kind;
    private Object target;

    public ForwardingPictureHelper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final removePackagesFromExemptList IconCompatParcelizer(removePackagesFromExemptList map) {
        if (kind != 0) {
            Objects.requireNonNull(map);
            // A null map throws NullPointerException here, before any getKeychainUri is built.
            return new getKeychainUri(this, map, 2);
        }
        Objects.requireNonNull(map);
        return new getKeychainUri(this, map, 2);
    }

    @Override
    public final void RemoteActionCompatParcelizer(double newLevel) {
        if (kind != 0) {
            getCurrentLuxSensorValue.R$bool();
            throw null;
        }
        getCurrentLuxSensorValue.R$bool();
        throw null;
    }

    @Override
    public final void read(int value) {
        if (kind != 0) {
            getCurrentLuxSensorValue.Keep();
            throw null;
        }
        getCurrentLuxSensorValue.Keep();
        throw null;
    }

    /**
     * The kind must match the target's type; a mismatch throws ClassCastException at the cast.
     */
    @Override
    public final void MediaBrowserCompat$CustomActionResultReceiver(long no) {
        if (kind != 0) {
            ((InternalPictureHelper) target).MediaBrowserCompat$CustomActionResultReceiver(no);
            return;
        }
        ((getBoardType) target).MediaBrowserCompat$CustomActionResultReceiver(no);
    }

    private void acceptBoxed(Long time) {
        if (kind != 0) {
            getCurrentLuxSensorValue.IconCompatParcelizer(this, time);
            return;
        }
        getCurrentLuxSensorValue.IconCompatParcelizer(this, time);
    }

    @Override
    public final void RemoteActionCompatParcelizer(Object time) {
        if (kind != 0) {
            // A non-Long argument throws ClassCastException; null passes through to acceptBoxed.
            acceptBoxed((Long) time);
            return;
        }
        acceptBoxed((Long) time);
    }

    @Override
    public final void IconCompatParcelizer(long timeout) {
    }

    @Override
    public final void o_() {
    }

    @Override
    public final boolean p_() {
        // Always false, for either kind.
        return false;
    }
}
