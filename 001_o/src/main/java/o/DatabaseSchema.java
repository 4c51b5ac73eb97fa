package o;

import android.database.sqlite.SQLiteDatabase;

/**
 * The event store's database schema steps.
 */
public final class DatabaseSchema {
    private DatabaseSchema() {
    }

    /**
     * Creates the tables of a new database (me.dm7.barcodescanner.zbar.R.write).
     */
    public interface Creator {
        void onCreate(SQLiteDatabase database);
    }

    /**
     * Brings a database of the previous schema version up to the next one (o.CmdSetAllowSourceAlias
     * adds the transport contexts' extras).
     */
    public interface Migration {
        void upgrade(SQLiteDatabase database);
    }
}
