/*
 * Singleton filter that accepts a Field when DeviceUtil.isCurrentSdkField approves it. and and or
 * wrap this filter and the argument in CombinedPredicate, differing only in the mode number
 * passed; negate wraps this filter in InternalScreenShotHelper.
 */
package o;

import java.lang.reflect.Field;
import java.util.Objects;

public final class FieldFilter implements Filter
{
    public static final FieldFilter INSTANCE;
    
    static {
        INSTANCE = new FieldFilter();
    }
    
    private FieldFilter() {
    }
    
    @Override
    public final Filter and(final Filter fieldPredicate) {
        Objects.requireNonNull(fieldPredicate);
        return new CombinedPredicate(this, fieldPredicate, 0);
    }
    
    @Override
    public final Filter negate() {
        return new InternalScreenShotHelper(this, 0);
    }
    
    @Override
    public final Filter or(final Filter fieldPredicate) {
        Objects.requireNonNull(fieldPredicate);
        return new CombinedPredicate(this, fieldPredicate, 1);
    }
    
    @Override
    public final boolean test(final Object o) {
        // An object that is not a Field throws ClassCastException here.
        return DeviceUtil.isCurrentSdkField((Field)o);
    }
}
