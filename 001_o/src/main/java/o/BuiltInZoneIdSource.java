/*
 * Serves the platform's TimeZone IDs as a zone-rules provider. The constructor takes one snapshot
 * of TimeZone.getAvailableIDs into an unmodifiable, insertion-ordered set, and getZoneRules wraps
 * a TimeZone only for IDs in that snapshot.
 */
package o;

import app.RulesProvider;
import java.time.zone.ZoneRulesException;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.TimeZone;

public final class BuiltInZoneIdSource extends RulesProvider {
  private final Set zoneIds;

  public BuiltInZoneIdSource() {
    LinkedHashSet set = new LinkedHashSet();

    String[] tzIds = TimeZone.getAvailableIDs();
    int length = tzIds.length;
    for (int i = 0; i < length; ++i) {
      String zoneId = tzIds[i];
      set.add(zoneId);
    }

    zoneIds = Collections.unmodifiableSet(set);
  }

  @Override
  protected ZoneRulesHolder getZoneRules(String zoneId) {
    // Unknown IDs throw instead of getting TimeZone's silent GMT fallback.
    if (!zoneIds.contains(zoneId)) {
      throw new ZoneRulesException(
          new StringBuilder().append("Not a built-in time zone: ").append(zoneId).toString());
    }

    return new ZoneRulesHolder(TimeZone.getTimeZone(zoneId));
  }

  @Override
  protected Set getAvailableZoneIds() {
    return zoneIds;
  }
}
