// Stand-in for com.samsung.android.knox.net.apn.ApnSettingsPolicy of the vendor's enterprise SDK (no registry serves it): the device's APN table, kept in memory.
package com.samsung.android.knox.net.apn;

import java.util.ArrayList;
import java.util.List;

public class ApnSettingsPolicy {
    private final List<ApnSettings> apns = new ArrayList<>();
    private long nextId = 1;

    /** Adds the APN; its new id, or -1 when one with the same name is already there. */
    public synchronized long createApnSettings(ApnSettings settings) {
        for (ApnSettings a : apns) {
            if (a.name != null && a.name.equalsIgnoreCase(settings.name)) return -1;
        }
        settings.id = nextId++;
        apns.add(settings);
        return settings.id;
    }

    public synchronized List<ApnSettings> getApnList() {
        return new ArrayList<>(apns);
    }

    /** Replaces the entry of the same name; false when there is none. */
    public synchronized boolean updateApnSettings(ApnSettings settings) {
        for (int i = 0; i < apns.size(); i++) {
            if (apns.get(i).name != null && apns.get(i).name.equalsIgnoreCase(settings.name)) {
                settings.id = apns.get(i).id;
                apns.set(i, settings);
                return true;
            }
        }
        return false;
    }

    public synchronized boolean deleteApn(long id) {
        return apns.removeIf(a -> a.id == id);
    }
}
