/*
 * Exposes a setContactsSharingEnabled value from a wrapped supplier; a static instance built at
 * class load backs isFlagEnabled.
 */
package o;

public final class resetContainerPassword implements getAppSignaturesAllWhiteLists<setContactsSharingEnabled> {
	private static resetContainerPassword INSTANCE = new resetContainerPassword();
	private final getAppSignaturesAllWhiteLists<setContactsSharingEnabled> write;

	public static boolean isFlagEnabled() {
		return INSTANCE.read().isEnabled();
	}

	private resetContainerPassword(getAppSignaturesAllWhiteLists<setContactsSharingEnabled> getappsignaturesallwhitelists) {
		// The supplier is passed through getAppPackageNamesAllBlackLists.memoize before being
		// kept, and read always delegates to that wrapped supplier.
		this.write = getAppPackageNamesAllBlackLists.memoize(getappsignaturesallwhitelists);
	}

	public resetContainerPassword() {
		this(getAppPackageNamesAllBlackLists.write(new setSettingsOptionEnabled()));
	}

	@Override // o.getAppSignaturesAllWhiteLists
	public final setContactsSharingEnabled read() {
		return this.write.read();
	}
}
