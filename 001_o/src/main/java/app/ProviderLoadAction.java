/*
 * Registers the zone-rules provider as a privileged action. A class named by the system property
 * is loaded, created, registered and added to the list. Otherwise BuiltInZoneIdSource is
 * registered without being added.
 */
package app;

import java.security.PrivilegedAction;
import java.util.List;
import o.BuiltInZoneIdSource;

final class ProviderLoadAction implements PrivilegedAction {
    private List providers;

    ProviderLoadAction(List list) {
        providers = list;
    }

    @Override
    public final Object run() {
        RulesProvider provider;
        // A provider class named by the system property is loaded and registered; otherwise the default one
        String property = System.getProperty("java.time.zone.DefaultZoneRulesProvider");
        if (property != null) {
            try {
                Class cls = Class.forName(property, true, RulesProvider.class.getClassLoader());
                provider = (RulesProvider) RulesProvider.class.cast(cls.newInstance());
                RulesProvider.registerProvider(provider);
                providers.add(provider);
            } catch (Exception e) {
                // Any failure to load, cast, create or register becomes an Error.
                throw new Error(e);
            }
        } else {
            RulesProvider.registerProvider(new BuiltInZoneIdSource());
        }
        return null;
    }
}
