/*
 * Gives static access to one set of password-rule flags. An eagerly built static instance wraps a
 * supplier of PasswordRuleFlagsImpl in a memoizing supplier, and both static checks read through
 * it.
 */
package o;

public final class PasswordRuleHolder implements ValueSupplier {
    private static PasswordRuleHolder instance = new PasswordRuleHolder();
    // Memoized supplier of the flag values
    private final ValueSupplier<PasswordRuleFlags> supplier;

    public static boolean isCompliant() {
        // The cast is needed because get returns Object through the raw ValueSupplier.
        return ((PasswordRuleFlags) instance.get()).isCompliant();
    }

    public static boolean isNotCompliant() {
        return ((PasswordRuleFlags) instance.get()).isNotCompliant();
    }

    private PasswordRuleHolder(ValueSupplier<PasswordRuleFlags> rule) {
        this.supplier = SupplierUtils.memoize(rule);
    }

    public PasswordRuleHolder() {
        this(SupplierUtils.ofInstance(new PasswordRuleFlagsImpl()));
    }

    @Override
    public final Object get() {
        return this.supplier.get();
    }
}
