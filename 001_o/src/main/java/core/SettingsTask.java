package core;

import android.content.Context;
import android.content.Intent;

/** A task that is handed its request intent, then applied. */
public interface SettingsTask {

    void applyIntent(Intent intent);

    void apply(Context context);
}
