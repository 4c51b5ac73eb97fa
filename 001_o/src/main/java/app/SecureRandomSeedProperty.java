/*
 * A privileged action that returns true only when the java.util.secureRandomSeed system property
 * equals true, ignoring case.
 */
package app;

import java.security.PrivilegedAction;

final class SecureRandomSeedProperty implements PrivilegedAction {
    @Override
    public final Object run() {
        return Boolean.getBoolean("java.util.secureRandomSeed");
    }
}
