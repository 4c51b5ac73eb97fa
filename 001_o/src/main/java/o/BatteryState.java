/*
 * Reads the current battery state and reduces it to a charge-state code. fromContext takes the
 * charging flag and a level fraction from the battery broadcast, and getChargeState turns the two
 * into a small integer.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

@androidx.annotation.Keep
public final class BatteryState
{
  private boolean charging;
  public Float level;
  
  public BatteryState() {}
  
  private BatteryState(Float level, boolean charging)
  {
    this.charging = charging;
    this.level = level;
  }
  
  public static BatteryState fromContext(Context context)
  {
    IntentFilter filter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
    Float level = null;
    // Registering with a null receiver asks only for the sticky battery broadcast that was last
    // sent. If there is none, the result is null, so level stays null and charging stays false.
    Intent intent = context.registerReceiver(null, filter);
    boolean charging = false;
    if (intent != null)
    {
      int status = intent.getIntExtra("status", -1);
      // 2 = charging, 5 = full
      if ((status != -1) && ((status == 2) || (status == 5))) {
        charging = true;
      }
      level = batteryFraction(intent);
    }
    return new BatteryState(level, charging);
  }
  
  /**
   * Returns level divided by scale, for example 50 / 100 = 0.5. It returns null if either extra is
   * missing.
   */
  private static Float batteryFraction(Intent intent)
  {
    int level = intent.getIntExtra("level", -1);
    int scale = intent.getIntExtra("scale", -1);
    Float fraction = null;
    if ((level != -1) && (scale != -1)) {
      fraction = Float.valueOf((float) level / scale);
    }
    return fraction;
  }
  
  /**
   * Returns 1 when not charging or when the level is unknown. When charging, it returns 2 below
   * 0.99 (for example 0.5) and 3 at 0.99 or above.
   */
  public final int getChargeState()
  {
    int state = 1;
    if (charging)
    {
      Number currentLevel = level;
      if (currentLevel != null) {
        if (currentLevel.floatValue() < 0.99D) {
          state = 2;
        } else {
          state = 3;
        }
      }
    }
    return state;
  }
}
