/*
 * Exposes one boolean config flag for the measurement package,
 * "measurement.sdk.collection.validate_param_names_alphabetical", which defaults to true. The flag
 * is built once in the static initializer, and each call to validateParamNamesAlphabetically reads
 * its current value.
 */
package agent;

import o.ConfigFlag;
import o.ConfigFlagFactory;
import o.ConfigUris;

public final class ParamNameValidationFlagsImpl implements ParamNameValidationFlags
{
    private static final ConfigFlag<Boolean> validateParamNamesAlphabetical;
    
    static {
        validateParamNamesAlphabetical = new ConfigFlagFactory(ConfigUris.forPackage("com.google.android.gms.measurement")).createFlag("measurement.sdk.collection.validate_param_names_alphabetical", true);
    }
    
    @Override
    public final boolean validateParamNamesAlphabetically() {
        return ParamNameValidationFlagsImpl.validateParamNamesAlphabetical.get();
    }
}
