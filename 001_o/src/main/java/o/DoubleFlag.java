/*
 * Converts a raw config value into a Double for a typed flag, returning null and logging an error
 * under the flag's name when it cannot.
 */
package o;

import android.util.Log;

final class DoubleFlag
  extends ConfigFlag<Double>
{
  DoubleFlag(ConfigFlagFactory paramFlagConfig, String paramString, Double paramDouble, boolean paramBoolean) {
    super(paramFlagConfig, paramString, paramDouble, true);
  }
  
  /**
   * Double passes through, Float widens and String is parsed. Anything else, such as Integer 3 or
   * the string "abc", falls to the log line and yields null.
   */
  private final Double toDouble(Object paramObject) {
    if ((paramObject instanceof Double)) {
      return (Double)paramObject;
    }
    if ((paramObject instanceof Float)) {
      return Double.valueOf(((Float)paramObject).doubleValue());
    }
    if ((paramObject instanceof String)) {
      try {
        Double localDouble = Double.valueOf(Double.parseDouble((String)paramObject));
        return localDouble;
      }
      catch (NumberFormatException localNumberFormatException) {}
    }
    String str1 = super.name();
    String str2 = String.valueOf(paramObject);
    Log.e("PhenotypeFlag", "Invalid double value for " + str1 + ": " + str2);
    return null;
  }
  
  @Override
  final Object parseValue(Object paramObject) {
    return toDouble(paramObject);
  }
}
