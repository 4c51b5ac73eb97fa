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
}
