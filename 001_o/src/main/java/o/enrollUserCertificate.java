/*
 * Static facade over a remote system service that is looked up by name through ServiceManager.
 * getInstance must run first: it obtains the proxy from the binder and registers the static
 * callback. Every other static method calls straight through that proxy. On RemoteException each
 * int getter prints the trace and returns 0, and each setter only prints it, so a 0 cannot be told
 * apart from a failure.
 */
package o;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;

import java.util.ArrayList;
import java.util.List;

public class enrollUserCertificate {
    /**
     * volatile so that the unsynchronized first check in getInstance sees a fully built instance
     * once it is published.
     */
    private static volatile enrollUserCertificate INSTANCE = null;
    private static List<PlaybackStateCompat.CustomActionResultReceiver> listeners = new ArrayList<>();
    private static String SERVICE_NAME = "customOpenSdk";
    private static EnrollmentProfile$1 callback = new EnrollmentProfile$1.IconCompatParcelizer() {
        @Override
        public final void IconCompatParcelizer(int value) {
            // Entries are read by index and null entries are skipped.
            for (int i = 0; i < enrollUserCertificate.listeners.size(); i++) {
                if (enrollUserCertificate.listeners.get(i) != null) {
                    enrollUserCertificate.listeners.get(i);
                }
            }
        }

        @Override
        public final void MediaBrowserCompat$CustomActionResultReceiver(boolean enabled) {
            for (int i = 0; i < enrollUserCertificate.listeners.size(); i++) {
                if (enrollUserCertificate.listeners.get(i) != null) {
                    enrollUserCertificate.listeners.get(i);
                }
            }
        }
    };
    /**
     * Assigned in getInstance. Every static accessor dereferences it, so calling one before a
     * successful bind throws NullPointerException.
     */
    private static setKeystoreType proxy;

    private enrollUserCertificate() {
    }

    // Binds to the system service once and registers the callback on first use.
    public static enrollUserCertificate getInstance() {
        if (INSTANCE == null) {
            synchronized (enrollUserCertificate.class) {
                if (INSTANCE == null) {
                    // The instance is set only after binding, so a failed bind is retried by
                    // later calls.
                    IBinder service = ServiceManager.getService(SERVICE_NAME);
                    try {
                        proxy = deleteUserCertificate.write.read(service).RemoteActionCompatParcelizer();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        // This instance is returned but not stored, and proxy keeps whatever value
                        // it had before.
                        return new enrollUserCertificate();
                    }
                    try {
                        proxy.MediaBrowserCompat$CustomActionResultReceiver(callback);
                    } catch (RemoteException e) {
                        // A failed callback registration is only printed. The instance is still
                        // stored afterwards, so registration is not attempted again.
                        e.printStackTrace();
                    }
                    INSTANCE = new enrollUserCertificate();
                }
            }
        }
        return INSTANCE;
    }

    public static int MediaMetadataCompat() {
        try {
            // Backed by the proxy's
            // MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver().
            int value = proxy.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver();
            return value;
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static void read(int i) {
        try {
            // Calls the proxy's MediaSessionCompat$ResultReceiverWrapper(int); the no-argument
            // proxy method of that name backs MediaDescriptionCompat().
            proxy.MediaSessionCompat$ResultReceiverWrapper(i);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public static int read() {
        try {
            // Calls the proxy's IconCompatParcelizer(). The local setter IconCompatParcelizer(int)
            // calls the proxy's read(int) instead, and the local IconCompatParcelizer() calls the
            // proxy's write().
            int value = proxy.IconCompatParcelizer();
            return value;
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static void write(int i) {
        try {
            // Uses the proxy's MediaBrowserCompat$CustomActionResultReceiver(int). The no-argument
            // write() below uses the no-argument form of that method.
            proxy.MediaBrowserCompat$CustomActionResultReceiver(i);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public static int IconCompatParcelizer() {
        try {
            int value = proxy.write();
            return value;
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static void IconCompatParcelizer(int i) {
        try {
            proxy.read(i);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public static int MediaDescriptionCompat() {
        try {
            int value = proxy.MediaSessionCompat$ResultReceiverWrapper();
            return value;
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static int MediaBrowserCompat$SearchResultReceiver() {
        try {
            int value = proxy.RatingCompat();
            return value;
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static void MediaBrowserCompat$ItemReceiver(int i) {
        try {
            // Calls the proxy's RatingCompat(int); the proxy's RatingCompat() backs
            // MediaBrowserCompat$SearchResultReceiver().
            proxy.RatingCompat(i);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public static int MediaBrowserCompat$MediaItem() {
        try {
            int value = proxy.RemoteActionCompatParcelizer();
            return value;
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static void RemoteActionCompatParcelizer(int i) {
        try {
            // Calls the proxy's MediaBrowserCompat$ItemReceiver(int); the value side comes from
            // MediaBrowserCompat$MediaItem(), which calls the proxy's
            // RemoteActionCompatParcelizer().
            proxy.MediaBrowserCompat$ItemReceiver(i);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public static int write() {
        try {
            int value = proxy.MediaBrowserCompat$CustomActionResultReceiver();
            return value;
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static void MediaBrowserCompat$CustomActionResultReceiver(int i) {
        try {
            // Calls the proxy's MediaMetadataCompat(int), not a method named like this one.
            proxy.MediaMetadataCompat(i);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public static int MediaBrowserCompat$ItemReceiver() {
        try {
            // Calls the proxy's MediaSessionCompat$QueueItem(); the setter
            // MediaBrowserCompat$SearchResultReceiver(int) calls the proxy's
            // MediaSessionCompat$Token(int).
            int value = proxy.MediaSessionCompat$QueueItem();
            return value;
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static void MediaBrowserCompat$SearchResultReceiver(int i) {
        try {
            proxy.MediaSessionCompat$Token(i);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
