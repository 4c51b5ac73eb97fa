/*
 * Exposes a boolean config flag read under the measurement package's config URI, with a default of
 * true; the flag is built once at class load and isEnabled unboxes its current value.
 */
package internal;

import o.BooleanFlag;
import o.ConfigFlag;
import o.ConfigFlagFactory;
import o.ConfigUris;

public final class GlobalCollectionFlag implements BooleanFlag {
   private static final ConfigFlag<Boolean> FLAG = (new ConfigFlagFactory(ConfigUris.forPackage("com.google.android.gms.measurement"))).createFlag("measurement.collection.firebase_global_collection_flag_enabled", true);

   @Override
   public final boolean isEnabled() {
      return FLAG.get().booleanValue();
   }
}
