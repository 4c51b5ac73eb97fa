package o;

import android.content.Context;
import android.content.Intent;

/**
 * A restriction on a settings pane of the TV board: it takes the intent of the restriction
 * command, then is read (applied), written or cleared; each step reports its status.
 */
public interface PanePolicy {

    void handleIntent(Intent intent);

    void read(Context context);

    void write(Context context);

    void clear(Context context);

    void reportStatus(Context context, boolean flag, String message);

    String getName();
}
