package o;

import android.content.Context;
import android.content.Intent;

/**
 * A payload step that PayloadApplicationReceiver runs: it is handed the intent with the payload
 * extras (UUID ...), then executed.
 */
public interface PayloadHandler {

    void setIntent(Intent intent);

    void execute(Context context);
}
