/*
 * Backup agent whose callbacks are empty: onBackup writes no entities to data and writes nothing
 * to newState, and onRestore reads nothing from data.
 */
package eu.ixlabex.mdmagentoem.receiver;

import android.app.backup.BackupAgent;
import android.app.backup.BackupDataInput;
import android.app.backup.BackupDataOutput;
import android.os.ParcelFileDescriptor;

public class BackupAgentReceiver extends BackupAgent {
    // Nothing is backed up.
    @Override
    public void onBackup(ParcelFileDescriptor oldState, BackupDataOutput data, ParcelFileDescriptor newState) {

    }

    // Nothing is restored.
    @Override
    public void onRestore(BackupDataInput data, int appVersionCode, ParcelFileDescriptor newState) {

    }
}
