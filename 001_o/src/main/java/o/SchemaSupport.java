package o;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the event store's database and keeps its schema current: version 1 creates the tables
 * (me.dm7.barcodescanner.zbar.R.write), version 2 adds the transport contexts' extras
 * (CmdSetAllowSourceAlias). An older database is brought up step by step; a newer one is dropped
 * and made again.
 */
public final class SchemaSupport extends SQLiteOpenHelper {
    public static final int SCHEMA_VERSION = 2;

    private final int schemaVersion;
    private boolean configured;

    public SchemaSupport(Context context, String dbName, int schemaVersion) {
        super(context, dbName, null, schemaVersion);
        this.schemaVersion = schemaVersion;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        configured = true;
        // Deleting a transport context deletes its events, and an event its metadata.
        db.setForeignKeyConstraintsEnabled(true);
    }

    private void ensureConfigured(SQLiteDatabase db) {
        if (!configured) {
            onConfigure(db);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        ensureConfigured(db);
        upgrade(db, 0, schemaVersion);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        ensureConfigured(db);
        upgrade(db, oldVersion, newVersion);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE event_metadata");
        db.execSQL("DROP TABLE events");
        db.execSQL("DROP TABLE transport_contexts");
        onCreate(db);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        ensureConfigured(db);
    }

    private static void upgrade(SQLiteDatabase db, int fromVersion, int toVersion) {
        if (toVersion > SCHEMA_VERSION) {
            throw new IllegalArgumentException("Schema version " + toVersion + " is not known; the newest is " + SCHEMA_VERSION);
        }
        for (int version = fromVersion + 1; version <= toVersion; version++) {
            if (version == 1) {
                me.dm7.barcodescanner.zbar.R.write.onCreate(db);
            } else {
                CmdSetAllowSourceAlias.INSTANCE.upgrade(db);
            }
        }
    }
}
