package app;

import java.time.zone.ZoneRulesException;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import o.ZoneRulesHolder;

/**
 * A provider of time-zone rules (the bundled time library's zone rules provider): it names the zone
 * IDs it knows and gives the rules of one of them. {@link #registerProvider} enters a provider under
 * each of its IDs; an ID can be registered only once. {@link ProviderLoadAction} registers the
 * provider the system property names, else the platform's ({@code o.BuiltInZoneIdSource}).
 */
public abstract class RulesProvider {
    private static final ConcurrentMap<String, RulesProvider> ZONES = new ConcurrentHashMap<>();

    protected abstract Set getAvailableZoneIds();

    protected abstract ZoneRulesHolder getZoneRules(String zoneId);

    public static void registerProvider(RulesProvider provider) {
        Objects.requireNonNull(provider, "provider");
        for (Object zoneId : provider.getAvailableZoneIds()) {
            Objects.requireNonNull(zoneId, "zoneId");
            if (ZONES.putIfAbsent((String) zoneId, provider) != null) {
                throw new ZoneRulesException("Unable to register zone as one already registered with that ID: "
                        + zoneId + ", currently loading from provider: " + provider);
            }
        }
    }
}
