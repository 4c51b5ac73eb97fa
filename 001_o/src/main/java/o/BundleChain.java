/*
 * Function that passes its input, cast to IdentifierRecord, to IdentifierConverter.convert;
 * compose and andThen both wrap this and the other function in a ComposedFunction, differing only
 * in the last argument, 1 versus 0.
 */
package o;

import java.util.Objects;

public final class BundleChain implements ObjectFunction {
    public BundleChain() {
    }

    public BundleChain(IdentifierConverter converter) {
    }

    @Override
    public final Object read(Object value) {
        return IdentifierConverter.convert((IdentifierRecord) value);
    }

    @Override
    public final ObjectFunction compose(ObjectFunction other) {
        Objects.requireNonNull(other);
        return new ComposedFunction(this, other, 1);
    }

    @Override
    public final ObjectFunction andThen(ObjectFunction other) {
        Objects.requireNonNull(other);
        return new ComposedFunction(this, other, 0);
    }
}
