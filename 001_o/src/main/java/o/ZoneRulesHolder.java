package o;

import java.util.Objects;
import java.util.TimeZone;

/**
 * The rules of one time zone (the bundled time library's zone rules), taken from the platform's
 * {@link TimeZone}, which {@link BuiltInZoneIdSource} looks up by zone ID.
 */
public final class ZoneRulesHolder {
    private final TimeZone timeZone;

    public ZoneRulesHolder(TimeZone timeZone) {
        this.timeZone = Objects.requireNonNull(timeZone);
    }
}
