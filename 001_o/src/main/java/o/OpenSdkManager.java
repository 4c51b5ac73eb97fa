/*
 * Reaches a system service through ServiceManager and exposes its settings interface as static
 * getters and setters. getInstance must run first: under a class lock it looks up the service,
 * stores the settings binder in a shared volatile field and creates the single instance. Each
 * accessor then calls the remote settings object and, on RemoteException, prints the trace and
 * returns a fallback of 0, "off" or false, while setters just return.
 */
package o;

import android.os.RemoteException;
import android.os.ServiceManager;

import java.util.ArrayList;
import java.util.List;

public class OpenSdkManager {
    /**
     * Name under which getInstance asks ServiceManager for the service binder.
     */
    private static String serviceName = "customOpenSdk";
    private static List<OpenSdkEvents.Observer> listeners = new ArrayList();
    /**
     * Volatile so that a thread seeing a non-null value outside the lock also sees the published
     * reference; getInstance checks it before and after taking the lock.
     */
    private static volatile IOpenSdkSettings settings;
    private static OpenSdkManager instance = null;

    static {
        // The listener is created but never registered anywhere.
        new OpenSdkCallbacks.Listener() {
            @Override
            public final void onValueChanged(int i) {
                for (int i2 = 0; i2 < OpenSdkManager.listeners.size(); i2++) {
                    if (OpenSdkManager.listeners.get(i2) != null) {
                        OpenSdkManager.listeners.get(i2);
                    }
                }
            }

            @Override
            public final void onStateChanged(boolean z) {
                for (int i = 0; i < OpenSdkManager.listeners.size(); i++) {
                    if (OpenSdkManager.listeners.get(i) != null) {
                        OpenSdkManager.listeners.get(i);
                    }
                }
            }
        };
    }

    private OpenSdkManager() {
    }

    public static OpenSdkManager getInstance() {
        // The check is on settings rather than instance, so once the lookup succeeds later calls
        // return without locking, and until then every call locks and retries.
        if (settings == null) {
            synchronized (OpenSdkManager.class) {
                if (settings == null) {
                    if (instance == null) {
                        instance = new OpenSdkManager();
                    }
                    try {
                        settings = IOpenSdk.Stub.asInterface(ServiceManager.getService(serviceName)).getSettings();
                    } catch (RemoteException e) {
                        // If the remote call fails, instance is still set but settings stays
                        // unset, and later getInstance calls retry the lookup.
                        e.printStackTrace();
                    }
                }
            }
        }
        return instance;
    }

    /**
     * Reads settings directly, so getInstance must have succeeded before this or any other
     * accessor is called.
     */
    public static int getLevel() {
        try {
            return settings.getLevel();
        } catch (RemoteException e) {
            e.printStackTrace();
            // A failed remote call yields 0, the same value a real level of 0 would give.
            return 0;
        }
    }

    public static void setLevel(int i, boolean z) {
        try {
            settings.setLevel(i, z);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public static void setEnabled(boolean z, boolean z2) {
        try {
            settings.setEnabled(z, z2);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public static int getMode() {
        try {
            return settings.getMode();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static void setMode(int i) {
        try {
            settings.setMode(i);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public static int getIndex() {
        try {
            return settings.getIndex();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static void setIndex(int i) {
        try {
            settings.setIndex(i);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public static int getOption() {
        try {
            return settings.getOption();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static void setOption(int i) {
        try {
            settings.setOption(i);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public static String getState() {
        try {
            return settings.getState();
        } catch (RemoteException e) {
            e.printStackTrace();
            // A failed remote call reports the state as "off".
            return "off";
        }
    }

    public static boolean sendCommand(String str) {
        try {
            return settings.sendCommand(str);
        } catch (RemoteException e) {
            e.printStackTrace();
            // A failed remote call reports false, the same result as a command the service
            // refuses.
            return false;
        }
    }
}
