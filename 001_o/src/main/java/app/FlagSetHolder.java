/*
 * Exposes four boolean flags through static methods that read them from one shared instance. That
 * instance's supplier defaults to a constant DefaultFlagSet passed through SupplierUtils.cached.
 */
package app;

public final class FlagSetHolder implements ValueSupplier {
	private final ValueSupplier<FlagSet> delegate;
	private static FlagSetHolder instance = new FlagSetHolder();

	public static boolean firstFlag() {
		return ((FlagSet) instance.get()).firstFlag();
	}

	public static boolean secondFlag() {
		return ((FlagSet) instance.get()).secondFlag();
	}

	public static boolean thirdFlag() {
		return ((FlagSet) instance.get()).thirdFlag();
	}

	public static boolean fourthFlag() {
		return ((FlagSet) instance.get()).fourthFlag();
	}

	private FlagSetHolder(ValueSupplier<FlagSet> delegate) {
		this.delegate = SupplierUtils.cached(delegate);
	}

	public FlagSetHolder() {
		this(SupplierUtils.constant(new DefaultFlagSet()));
	}

	@Override
	public final Object get() {
		// Each static flag accessor reads its FlagSet through this method.
		return (FlagSet) this.delegate.get();
	}
}
