/*
 * Forwards long values to a target and unboxes Long objects on the way. The kind field decides
 * only how the target is cast. Calls of doFrame or accept(int) always end in an exception.
 */
package o;

import app.CompatConsumer;
import java.util.Objects;

/**
 * Every method except accept(long) runs the same code for either
 * kind.
 */
public final class ForwardingPictureHelper implements InternalPictureHelper {
    // 0: target is a LongAcceptor, otherwise an InternalPictureHelper
    private int kind;
    private Object target;

    public ForwardingPictureHelper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final CompatConsumer andThen(CompatConsumer map) {
        // Chains this helper with map into a CombinedConsumer built with tag 2. A null map throws
        // NullPointerException before anything is built.
        if (kind != 0) {
            Objects.requireNonNull(map);
            return new CombinedConsumer(this, map, 2);
        }
        Objects.requireNonNull(map);
        return new CombinedConsumer(this, map, 2);
    }

    @Override
    public final void doFrame(double newLevel) {
        // The interface default runs first. Then throw null raises a NullPointerException, so this
        // method never returns normally.
        if (kind != 0) {
            InternalPictureHelper.super.doFrame(newLevel);
            throw null;
        }
        InternalPictureHelper.super.doFrame(newLevel);
        throw null;
    }

    /**
     * Same pattern as doFrame: the default runs, then a NullPointerException is thrown.
     */
    @Override
    public final void accept(int value) {
        if (kind != 0) {
            InternalPictureHelper.super.accept(value);
            throw null;
        }
        InternalPictureHelper.super.accept(value);
        throw null;
    }

    @Override
    public final void accept(long no) {
        // The constructor does not check target against kind, so a mismatch shows up only here as
        // a ClassCastException.
        if (kind != 0) {
            ((InternalPictureHelper) target).accept(no);
            return;
        }
        ((LongAcceptor) target).accept(no);
    }

    private void acceptBoxed(Long time) {
        if (kind != 0) {
            accept(time.longValue());
            return;
        }
        accept(time.longValue());
    }

    @Override
    public final void accept(Object time) {
        // Expects a Long. Any other type throws ClassCastException, and null throws
        // NullPointerException when acceptBoxed unboxes it.
        if (kind != 0) {
            acceptBoxed((Long) time);
            return;
        }
        acceptBoxed((Long) time);
    }

    /**
     * begin, end and markFlag do nothing, and markFlag reports false, whatever the kind.
     */
    @Override
    public final void begin(long timeout) {
    }

    @Override
    public final void end() {
    }

    @Override
    public final boolean markFlag() {
        return false;
    }
}
