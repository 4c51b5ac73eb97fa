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

    /** The TV board's device commands (SetVolumeAction's volume). */
    public static app.DeviceService MediaBrowserCompat$CustomActionResultReceiver() {
        return app.DeviceService.getInstance();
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

    /** The device's hardware logs (its temperature readings), as the analytics report carries them. */
    public static HardwareLogs MediaDescriptionCompat() {
        return new HardwareLogs(DeviceState.getContext());
    }

    /** Reads the device's temperatures (the device owner's hardware properties service). */
    public static final class HardwareLogs {
        private final Context context;

        HardwareLogs(Context context) {
            this.context = context;
        }

        /** Empty when the device gives no temperatures, else a Value: {"cpu":[..],"gpu":[..],"battery":[..],"skin":[..]}. */
        public Result<org.json.JSONObject> IconCompatParcelizer() {
            android.os.HardwarePropertiesManager hardware = (android.os.HardwarePropertiesManager)
                    context.getSystemService(Context.HARDWARE_PROPERTIES_SERVICE);
            if (hardware == null) {
                return new Result.Empty<>();
            }
            org.json.JSONObject logs = new org.json.JSONObject();
            String[] names = {"cpu", "gpu", "battery", "skin"};
            int[] types = {android.os.HardwarePropertiesManager.DEVICE_TEMPERATURE_CPU,
                    android.os.HardwarePropertiesManager.DEVICE_TEMPERATURE_GPU,
                    android.os.HardwarePropertiesManager.DEVICE_TEMPERATURE_BATTERY,
                    android.os.HardwarePropertiesManager.DEVICE_TEMPERATURE_SKIN};
            try {
                for (int i = 0; i < names.length; i++) {
                    float[] values = hardware.getDeviceTemperatures(types[i],
                            android.os.HardwarePropertiesManager.TEMPERATURE_CURRENT);
                    if (values != null && values.length > 0) {
                        org.json.JSONArray readings = new org.json.JSONArray();
                        for (float value : values) {
                            readings.put((double) value);
                        }
                        logs.put(names[i], readings);
                    }
                }
            } catch (RuntimeException | org.json.JSONException e) {
                return new Result.Empty<>();
            }
            return logs.length() == 0 ? new Result.Empty<>() : new Result.Value<>(logs);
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
