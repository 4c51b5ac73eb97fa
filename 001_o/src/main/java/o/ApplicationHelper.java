package o;

import android.content.Context;

/**
 * Per-process helper the application keeps (IxlabexAgentApplication.wifiApSetting); it holds the
 * application context.
 */
public final class ApplicationHelper {
    public final Context context;

    public ApplicationHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
