package o;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

/** The original (obfuscated) name of the services locator: the app context and the agent's database. */
public final class enableTimaKeystore {

    private enableTimaKeystore() {
    }

    public static Context MediaSessionCompat$QueueItem() {
        return DeviceState.getContext();
    }

    /** The TV board's remote-control lock ({@link AuthConfig}). */
    public static RemoteLockController getRemoteLockController() {
        return new RemoteLockController();
    }

    /** Locks or unlocks the board's remote control through {@link LockController}. */
    public static final class RemoteLockController {
        public void setLocked(boolean locked) {
            LockController.getInstance().setRemoteControlEnabled(!locked);
        }
    }

    /** The panel picture settings of this device's TV board. */
    public static PictureController getPictureController() {
        return new PictureController(DeviceState.getContext());
    }

    /** The panel display (aspect ratio) of this device's TV board. */
    public static DisplayController getDisplayController() {
        return new DisplayController(DeviceState.getContext());
    }

    /** The TV board's device commands (SetVolumeAction's volume). */
    public static app.DeviceService MediaBrowserCompat$CustomActionResultReceiver() {
        return app.DeviceService.getInstance();
    }

    /** The agent's database (prefs and messages tables), as {@link MessageStore} opens it. */
    public static Database RemoteActionCompatParcelizer(Context context) {
        return new Database(MessageStore.getInstance(context).helper);
    }

    /** Holds the open helper of the agent's database. */
    public static final class Database {
        public final SQLiteOpenHelper write;

        Database(SQLiteOpenHelper write) {
            this.write = write;
        }
    }
}
