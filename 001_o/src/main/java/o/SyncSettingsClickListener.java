/*
 * Action-button handler created by ErrorMessageTask. It opens the system sync settings screen
 * through the activity held by that task.
 */
package o;

import android.content.Intent;
import android.view.View;

final class SyncSettingsClickListener implements View.OnClickListener
{
    private ErrorMessageTask errorTask;
    
    SyncSettingsClickListener(final ErrorMessageTask errorTask) {
        super();
        this.errorTask = errorTask;
    }
    
    @Override
    public final void onClick(final View view) {
        this.errorTask.activity.startActivity(new Intent("android.settings.SYNC_SETTINGS"));
    }
}
