package o;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The messages database of {@link MessageStore}: SQLTableMess holds the messages, SQLTablePref
 * string key/value pairs.
 */
public class MessageDbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "IxlabexAgentMessages.db";
    private static final int DATABASE_VERSION = 1;

    public MessageDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        ensureTable(db, "SQLTableMess");
        ensureTable(db, "SQLTablePref");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Creates the named table if it does not exist yet. */
    public static void ensureTable(SQLiteDatabase db, String table) {
        if ("SQLTableMess".equals(table)) {
            db.execSQL("CREATE TABLE IF NOT EXISTS SQLTableMess (_id INTEGER PRIMARY KEY AUTOINCREMENT, createDate TEXT, title TEXT, "
                    + "message TEXT, image TEXT, showBeforeDateTime TEXT, type INTEGER, isRead INTEGER)");
        } else if ("SQLTablePref".equals(table)) {
            db.execSQL("CREATE TABLE IF NOT EXISTS SQLTablePref (_id INTEGER PRIMARY KEY AUTOINCREMENT, SQLKey TEXT, SQLValueString TEXT)");
        }
    }
}
