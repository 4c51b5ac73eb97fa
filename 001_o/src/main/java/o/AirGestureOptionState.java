/*
 * Callback contract that handles an incoming intent using a given context.
 */
package o;

import android.content.Context;
import android.content.Intent;

public interface AirGestureOptionState {
    void handle(Context context, Intent intent);
}
