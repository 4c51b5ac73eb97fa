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

    /** The panel picture settings of this device's TV board. */
    public static PictureController getPictureController() {
        return new PictureController(DeviceState.getContext());
    }

    /** The panel display (aspect ratio) of this device's TV board. */
    public static DisplayController getDisplayController() {
        return new DisplayController(DeviceState.getContext());
    }

    /** The TV keypad's lock switch. */
    public static BoardLock getInstance() {
        return new BoardLock("keypad");
    }

    /** The TV remote control's lock switch. */
    public static BoardLock getRemoteLockController() {
        return new BoardLock("remote");
    }

    /** The TV touch screen's lock switch. */
    public static BoardLock getTouchLockController() {
        return new BoardLock("touch");
    }

    /** One lock of the TV board, set through {@link LockController}. */
    public static final class BoardLock {
        private final String lock;

        BoardLock(String lock) {
            this.lock = lock;
        }

        /** The lock on (true) or off. */
        public void setEnabled(boolean locked) {
            switch (lock) {
                case "keypad":
                    LockController.getInstance().setKeypadEnabled(!locked);
                    break;
                case "remote":
                    LockController.getInstance().setRemoteControlEnabled(!locked);
                    break;
                default:
                    LockController.getInstance().setTouchEnabled(!locked);
                    break;
            }
        }

        public void setLocked(boolean locked) {
            setEnabled(locked);
        }

        public void setTouchLock(boolean locked) {
            setEnabled(locked);
        }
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
