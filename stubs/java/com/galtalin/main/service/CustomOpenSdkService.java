// Stand-in for the board vendor's "customOpenSdk" system service (the OEM board's service app), a
// device: a plain store that keeps what is set and answers what is asked.
package com.galtalin.main.service;

import android.os.RemoteException;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import o.ICustomOpenSdk;
import o.ICustomSdkService;
import o.ISdkStateCallback;

/**
 * The root binder hands out one custom SDK service. Its flags start off, as on a board nothing has
 * customised; each setter stores its value and answers true. Switching the custom SDK on or off
 * tells the registered callbacks.
 */
public class CustomOpenSdkService extends ICustomOpenSdk.Stub {
    private static final String TAG = "CustomOpenSdkService";

    private final SdkService sdkService = new SdkService();

    @Override
    public ICustomSdkService getSdkService() {
        return sdkService;
    }

    /** What the board's custom SDK service holds. */
    public static class SdkService extends ICustomSdkService.Stub {
        private final List<ISdkStateCallback> callbacks = new CopyOnWriteArrayList<>();
        private boolean iconEnabled;
        private boolean titleSet;
        private boolean paddingSet;
        private boolean active;
        private boolean removable = true;
        private int policyState;
        private String packageName;
        private String adminPackage = "";

        @Override
        public void registerCallback(ISdkStateCallback callback) {
            if (callback != null && !callbacks.contains(callback)) {
                callbacks.add(callback);
            }
        }

        @Override
        public synchronized boolean isIconEnabled() {
            return iconEnabled;
        }

        @Override
        public synchronized boolean setEnabledFlag(boolean enabled) {
            iconEnabled = enabled;
            return true;
        }

        @Override
        public synchronized boolean isTitleSet() {
            return titleSet;
        }

        @Override
        public synchronized boolean isPaddingSet() {
            return paddingSet;
        }

        @Override
        public synchronized boolean setFlag(boolean set) {
            paddingSet = set;
            return true;
        }

        @Override
        public synchronized boolean setEnabled(boolean enabled) {
            titleSet = enabled;
            return true;
        }

        @Override
        public Map<String, String> getAttributes() {
            return new HashMap<>();
        }

        @Override
        public Map<String, String> getStringMap() {
            return new HashMap<>();
        }

        @Override
        public Map<String, Integer> getDrawables() {
            return new HashMap<>();
        }

        @Override
        public synchronized boolean isActive() {
            return active;
        }

        @Override
        public boolean setActive(boolean active) {
            boolean changed;
            synchronized (this) {
                changed = this.active != active;
                this.active = active;
            }
            if (changed) {
                for (ISdkStateCallback callback : callbacks) {
                    try {
                        callback.onStateChanged(active);
                    } catch (RemoteException e) {
                        callbacks.remove(callback);
                    }
                }
            }
            return true;
        }

        @Override
        public String getVersion() {
            return "V1.0.0";
        }

        @Override
        public String getApiVersion() {
            return "1.0.0";
        }

        @Override
        public synchronized void setPackageName(String packageName) {
            Log.i(TAG, "client " + packageName);
            this.packageName = packageName;
        }

        @Override
        public synchronized String getAdminPackage() {
            return adminPackage;
        }

        @Override
        public synchronized void setAdminPackage(String packageName) {
            adminPackage = packageName;
        }

        @Override
        public synchronized boolean isRemovable() {
            return removable;
        }

        @Override
        public synchronized void setRemovable(boolean removable) {
            this.removable = removable;
        }

        @Override
        public synchronized int getPolicyState() {
            return policyState;
        }

        @Override
        public synchronized void setPolicyState(int state) {
            policyState = state;
        }
    }
}
