package com.google.android.datatransport.runtime.scheduling.persistence;

import o.StoreSettings;

/**
 * What the transport runtime's event store is built with: its database name and its settings.
 */
public final class EventStoreModule {
    private EventStoreModule() {
    }

    /** The name of the SQLite database that holds the queued events. */
    public static String dbName() {
        return "com.google.android.datatransport.events";
    }

    /** The store's default settings (size limit, batch size, lock timeout, event age). */
    public static StoreSettings MediaBrowserCompat$CustomActionResultReceiver() {
        return StoreSettings.DEFAULT;
    }
}
