package com.google.firebase.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Whether a Firebase app collects data by default: the value stored in the app's preferences,
 * else the manifest's meta-data of the same key, else true.
 */
public class DataCollectionConfigStorage {
    private static final String FIREBASE_APP_PREFS = "com.google.firebase.common.prefs:";
    static final String DATA_COLLECTION_DEFAULT_ENABLED = "firebase_data_collection_default_enabled";

    private final Context context;
    private final SharedPreferences sharedPreferences;
    private boolean dataCollectionDefaultEnabled;

    public DataCollectionConfigStorage(Context applicationContext, String persistenceKey) {
        this.context = applicationContext;
        this.sharedPreferences = applicationContext.getSharedPreferences(FIREBASE_APP_PREFS + persistenceKey, Context.MODE_PRIVATE);
        this.dataCollectionDefaultEnabled = readAutoDataCollectionEnabled();
    }

    private boolean readAutoDataCollectionEnabled() {
        if (sharedPreferences.contains(DATA_COLLECTION_DEFAULT_ENABLED)) {
            return sharedPreferences.getBoolean(DATA_COLLECTION_DEFAULT_ENABLED, true);
        }
        return readManifestDataCollectionEnabled();
    }

    private boolean readManifestDataCollectionEnabled() {
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo info = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (info != null && info.metaData != null && info.metaData.containsKey(DATA_COLLECTION_DEFAULT_ENABLED)) {
                    return info.metaData.getBoolean(DATA_COLLECTION_DEFAULT_ENABLED);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // the app's own package is always there; without it the default holds
        }
        return true;
    }

    public synchronized boolean isEnabled() {
        return dataCollectionDefaultEnabled;
    }
}
