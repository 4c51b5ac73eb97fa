/*
 * Holds one package's received and transmitted byte counts and exposes them as an object value
 * with packageName, transmittedBytes and receivedBytes entries. Equality and hash depend only on
 * the package name, so two entries for the same package with different counts are duplicates in
 * sets or map keys.
 */
package agent;

import java.util.Objects;

import o.LongValue;
import o.StringValue;

public class PackageTrafficStats extends ObjectValue {
    private String packageName;
    protected long receivedBytes;
    protected long transmittedBytes;

    public PackageTrafficStats(String packageName, long receivedBytes, long transmittedBytes) {
        this.packageName = packageName;
        this.receivedBytes = receivedBytes;
        this.transmittedBytes = transmittedBytes;
        // The entries are built once here from immutable values, so later changes to the protected
        // fields do not reach them.
        add(new NamedValue("packageName", new StringValue(packageName)));
        add(new NamedValue("transmittedBytes", new LongValue(Long.valueOf(this.transmittedBytes))));
        add(new NamedValue("receivedBytes", new LongValue(Long.valueOf(this.receivedBytes))));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return this.packageName.equals(((PackageTrafficStats) obj).packageName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.packageName);
    }

    public final long getReceivedBytes() {
        return this.receivedBytes;
    }

    public final long getTransmittedBytes() {
        return this.transmittedBytes;
    }
}
