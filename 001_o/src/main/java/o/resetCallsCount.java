/*
 * Base lookup by class: subclasses supply providers, and get and getAll unwrap them.
 */
package o;

import java.util.Set;

public abstract class resetCallsCount {
	public abstract <T> installCertificateWithType<T> getProvider(Class<T> clazz);

	public abstract <T> installCertificateWithType<Set<T>> write(Class<T> clazz);

	public <T> T get(Class<T> clazz) {
		installCertificateWithType<T> installCertificate = getProvider(clazz);
		// Only get tolerates a missing provider, returning null; getAll calls write on its
		// provider's result without a null check.
		if (installCertificate == null) {
			return null;
		}
		return installCertificate.write();
	}

	public <T> Set<T> getAll(Class<T> cls) {
		return write(cls).write();
	}

	resetCallsCount() {
	}
}
