/*
 * Lazily creates one background-priority HandlerThread and a Handler bound to its looper. Creation
 * is guarded by the class lock taken in get(), which ensureThreadLocked relies on.
 */
package com.renvivex.sdk;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

/**
 * 处理事件分发的线程。
 */
final class BackgroundThread extends HandlerThread {
    private static BackgroundThread sInstance;
    private static Handler sHandler;

    private BackgroundThread() {
        super("opensdk.eventbus.bg", Process.THREAD_PRIORITY_BACKGROUND);
    }

    /**
     * The caller must hold the BackgroundThread.class lock. The thread is started before
     * getLooper() is called, so the Handler binds to a live looper.
     */
    private static void ensureThreadLocked() {
        if (sInstance == null) {
            sInstance = new BackgroundThread();
            sInstance.start();
            sHandler = new Handler(sInstance.getLooper());
        }
    }

    public static BackgroundThread get() {
        synchronized (BackgroundThread.class) {
            ensureThreadLocked();
            return sInstance;
        }
    }

}
