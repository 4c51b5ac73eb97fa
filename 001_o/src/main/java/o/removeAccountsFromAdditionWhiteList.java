package o;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.Objects;

/**
 * Shares service bindings among clients: every client of the same service target uses one
 * binding, bound on the first client and unbound some time after the last one leaves.
 */
abstract class removeAccountsFromAdditionWhiteList {

    /** Binds connection to target; true when the shared binding is (being) made. */
    abstract boolean bindService(ServiceKey target, ServiceConnection connection, String reason);

    /** Leaves the shared binding of target. */
    abstract void unbindService(ServiceKey target, ServiceConnection connection, String reason);

    /** A service target: an action in a package, or a component, and the bind flags. */
    static final class ServiceKey {
        private final String action;
        private final String packageName;
        private final ComponentName componentName;
        private final int bindFlags;

        ServiceKey(String action, String packageName, int bindFlags) {
            this.action = action;
            this.packageName = packageName;
            this.componentName = null;
            this.bindFlags = bindFlags;
        }

        ServiceKey(ComponentName componentName, int bindFlags) {
            this.action = null;
            this.packageName = componentName.getPackageName();
            this.componentName = componentName;
            this.bindFlags = bindFlags;
        }

        final String getPackageName() {
            return packageName;
        }

        final ComponentName getComponentName() {
            return componentName;
        }

        final int getBindFlags() {
            return bindFlags;
        }

        final Intent getBindIntent(Context context) {
            if (action != null) {
                return new Intent(action).setPackage(packageName);
            }
            return new Intent().setComponent(componentName);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ServiceKey)) {
                return false;
            }
            ServiceKey other = (ServiceKey) obj;
            return Objects.equals(action, other.action) && Objects.equals(packageName, other.packageName)
                    && Objects.equals(componentName, other.componentName) && bindFlags == other.bindFlags;
        }

        @Override
        public final int hashCode() {
            return Objects.hash(action, packageName, componentName, bindFlags);
        }

        @Override
        public final String toString() {
            return action != null ? action : String.valueOf(componentName);
        }
    }
}
