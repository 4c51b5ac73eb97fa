/*
 * Wraps the interface that the remote service returns from getKtcSource in a process-wide
 * singleton. The first getInstance call looks the service up, stores that interface in a static
 * field and attaches one static change listener. Every other public method forwards to that field,
 * printing any RemoteException and returning null, 0 or false instead. Events arriving on the
 * listener are passed on to the callbacks held in a copy-on-write list. registerChangeListener and
 * unRegisterChangeListener attach and detach that listener as a whole, and all state is static and
 * shared by every caller.
 */
package com.galtalin.main.service.manager;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.galtalin.main.service.IKtcService;
import com.galtalin.main.service.IKtcSource;
import com.galtalin.main.service.IKtcSourceChangeListener;
import com.galtalin.main.service.callbacks.KtcSourceChangeCallback;
import com.galtalin.main.service.interfaces.IKtcSourceManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class KtcSourceManager implements IKtcSourceManager {

    /**
     * Read only by bindKtcSourceService, which runs once when the instance is first created, so
     * changes made after that have no effect here.
     */
    public static String KTC_SERVICE = "ktc_service";
    private static volatile KtcSourceManager mKtcSourceManager = null;

    /**
     * Volatile because unRegisterChangeListener writes it without holding the class lock, while
     * registerChangeListener checks it under that lock.
     */
    private static volatile boolean mListenerRegistered = false;

    /**
     * Written inside the synchronized block of getInstance before the volatile instance field, so
     * a thread that sees the instance also sees this value.
     */
    private static IKtcSource mKtcSourceService = null;

    private static List<KtcSourceChangeCallback> sourceChangeCallbackList = new CopyOnWriteArrayList<>();

    private KtcSourceManager() {
    }

    /**
     * Lookup and registration happen only in the call that creates the instance. Later calls just
     * return it and do not look the service up again.
     */
    public static KtcSourceManager getInstance() {
        if (mKtcSourceManager == null) {
            synchronized (KtcSourceManager.class) {
                if (mKtcSourceManager == null) {
                    // Binding must come first, because registration goes through
                    // mKtcSourceService.
                    bindKtcSourceService();
                    try {
                        mKtcSourceService.registChangeListener(sourceChangeListener);
                        mListenerRegistered = true;
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    // Assigned last, so a thread passing the unlocked check gets a manager whose
                    // lookup and registration have already run.
                    mKtcSourceManager = new KtcSourceManager();
                }
            }
        }
        return mKtcSourceManager;
    }

    /**
     * Looks the binder up by KTC_SERVICE and asks it for the source interface. A RemoteException
     * leaves the field unchanged.
     */
    private static void bindKtcSourceService() {
        IBinder service = null;
        service = ServiceManager.getService(KtcSourceManager.KTC_SERVICE);
        try {
            mKtcSourceService = IKtcService.Stub.asInterface(service)
                    .getKtcSource();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every forwarding method below follows this pattern. Keyed calls pass the key unchanged. On
     * RemoteException the trace is printed and the initial value is returned: null here, 0 for the
     * int getters, false for getAutoSourceSwitchEnable. A failed read therefore looks like a real
     * default, and setters give the caller no sign of failure.
     */
    @Override
    public String getSourceName(int key) {
        String name=null;
        try {
            name=mKtcSourceService.getSourceName(key);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return name;
    }

    @Override
    public void setSourceName(int key, String name) {
        try {
            mKtcSourceService.setSourceName(key,name);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getDefaultSourceName(int key) {
        String name=null;
        try {
            name=mKtcSourceService.getDefaultSourceName(key);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return name;
    }

    @Override
    public void resetDefaultSourceName(int key) {
        try {
            mKtcSourceService.resetDefaultSourceName(key);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void resetAllDefaultSourceName() {
        try {
            mKtcSourceService.resetAllDefaultSourceName();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setSourceLock(int key, int lock) {
        try {
            mKtcSourceService.setSourceLock(key,lock);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * A lock value of 0 comes back both from the service and when the call fails.
     */
    @Override
    public int getSourceLock(int key) {
        int lock=0;
        try {
            lock=mKtcSourceService.getSourceLock(key);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return lock;
    }

    @Override
    public void setAutoSourceSwitchEnable(boolean is) {
        try {
            mKtcSourceService.setAutoSourceSwitchEnable(is);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean getAutoSourceSwitchEnable() {
        boolean state=false;
        try {
            state=mKtcSourceService.getAutoSourceSwitchEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return state;
    }

    @Override
    public void setSourcePriority(int key, int priority) {
        try {
            mKtcSourceService.setSourcePriority(key,priority);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getSourcePriority(int key) {
        int priority=0;
        try {
            priority=mKtcSourceService.getSourcePriority(key);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return priority;
    }

    @Override
    public void setBootSource(int key) {
        try {
            mKtcSourceService.setBootSource(key);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed call returns 0, which equals BOOT_SOURCE_LAST.
     */
    @Override
    public int getBootSource() {
        int source=0;
        try {
            source=mKtcSourceService.getBootSource();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return source;
    }

    @Override
    public void setNoSignalShutdown(int min) {
        try {
            mKtcSourceService.setNoSignalShutdown(min);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }


    @Override
    public int getNoSignalShutdown() {
        int min = 0;
        try {
            min = mKtcSourceService.getNoSignalShutdown();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return min;
    }

    /**
     * Fifteen distinct int codes, numbered 0 through 14 in order with no gaps.
     */
    public static final int BOOT_SOURCE_LAST = 0;
    public static final int BOOT_SOURCE_VGA = 1;
    public static final int BOOT_SOURCE_ATV = 2;
    public static final int BOOT_SOURCE_AV = 3;
    public static final int BOOT_SOURCE_YPBPR = 4;
    public static final int BOOT_SOURCE_OPS = 5;
    public static final int BOOT_SOURCE_HDMI = 6;
    public static final int BOOT_SOURCE_HDMI1 = 7;
    public static final int BOOT_SOURCE_HDMI2 = 8;
    public static final int BOOT_SOURCE_HDMI3 = 9;
    public static final int BOOT_SOURCE_HDMI4 = 10;
    public static final int BOOT_SOURCE_DTV = 11;
    public static final int BOOT_SOURCE_DP = 12;
    public static final int BOOT_SOURCE_ANDROID = 13;
    public static final int BOOT_SOURCE_USB = 14;

    // Forwards change events from the service to every registered callback.
    private static IKtcSourceChangeListener sourceChangeListener = new IKtcSourceChangeListener.Stub() {

        @Override
        public void onLockChange(int sourceKey, int status) throws RemoteException {
            // Runs on a binder thread. Iterates over a snapshot of the list and null entries are
            // skipped.
            for (KtcSourceChangeCallback callback : sourceChangeCallbackList) {
                if (callback != null) {
                    callback.onLockChange(sourceKey, status);
                }
            }
        }

        // Same fan-out as onLockChange: each non-null callback gets the key and the new name, in
        // list order.
        @Override
        public void onNameChange(int sourceKey, String newName) throws RemoteException {
            for (KtcSourceChangeCallback callback : sourceChangeCallbackList) {
                if (callback != null) {
                    callback.onNameChange(sourceKey, newName);
                }
            }
        }

        @Override
        public void onPriorityChange(int sourceKey, int status) throws RemoteException {
            for (KtcSourceChangeCallback callback : sourceChangeCallbackList) {
                if (callback != null) {
                    callback.onPriorityChange(sourceKey, status);
                }
            }
        }
    };

    /**
     * Null is ignored. The callback is added before the flag check, so it is already in the list
     * when the listener can deliver. Checking and setting the flag under the class lock means
     * concurrent calls attach the listener once. After unRegisterChangeListener clears the flag,
     * the next call attaches it again.
     */
    @Override
    public void registerChangeListener(KtcSourceChangeCallback changeListener) {
        if (changeListener != null) {
            sourceChangeCallbackList.add(changeListener);
            synchronized (KtcSourceManager.class) {
                if (!mListenerRegistered) {
                    try {
                        mKtcSourceService.registChangeListener(sourceChangeListener);
                        mListenerRegistered = true;
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Detaches the shared listener and clears every callback, not only one. The list is cleared
     * even if the remote call fails. A later registerChangeListener registers the listener again.
     */
    @Override
    public void unRegisterChangeListener() {
        try {
            mKtcSourceService.unRegistChangeListener(sourceChangeListener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Reset whether or not the remote call succeeded, so the next registerChangeListener tries
        // a fresh attach.
        mListenerRegistered = false;
        sourceChangeCallbackList.clear();
    }

}
