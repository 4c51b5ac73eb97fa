/*
 * Callback that receives an action name together with its result Bundle.
 */
package o;

import android.os.Bundle;

public interface deleteAllRestrictions {
    void onResult(String action, Bundle result);
}
