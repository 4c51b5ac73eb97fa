/*
 * Opens the local SQLite database that holds key/value settings and stored messages, and creates
 * both tables on first use. Any schema version change, up or down, drops both tables and rebuilds
 * them empty, so stored rows do not survive it. dumpTable turns one table into readable text, one
 * column per line.
 */
package o;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class AgentDatabaseHelper extends SQLiteOpenHelper
{
	public AgentDatabaseHelper(Context context)
	{
		// Schema version 3; opening a database file at any other version runs onUpgrade or
		// onDowngrade.
		super(context, "IxlabexAgentData", (android.database.sqlite.SQLiteDatabase.CursorFactory)null, 3);
	}
	
	@Override
	public final void onCreate(SQLiteDatabase sqlitedatabase)
	{
		// SQLKey is UNIQUE, so inserting a key that already exists raises a constraint error
		// unless a conflict clause is given; every value is stored as text.
		sqlitedatabase.execSQL("CREATE TABLE IF NOT EXISTS SQLTablePref (_id INTEGER PRIMARY KEY AUTOINCREMENT, SQLKey TEXT UNIQUE, SQLValueString TEXT)");
		sqlitedatabase.execSQL("CREATE TABLE IF NOT EXISTS SQLTableMess (_id INTEGER PRIMARY KEY AUTOINCREMENT, createDate TEXT, title TEXT, message TEXT, image TEXT, showBeforeDateTime TEXT, type INTEGER, isRead INTEGER)");
	}
	
	@Override
	public final void onUpgrade(SQLiteDatabase sqlitedatabase, int i, int j)
	{
        sqlitedatabase.execSQL("DROP TABLE IF EXISTS SQLTablePref");
        sqlitedatabase.execSQL("DROP TABLE IF EXISTS SQLTableMess");
        onCreate(sqlitedatabase);
	}
	
	@Override
	public final void onDowngrade(SQLiteDatabase sqlitedatabase, int i, int j)
	{
		this.onUpgrade(sqlitedatabase, i, j);
	}
	
	/**
	 * Returns a header line, then each row as name: value lines in column order, with a blank line
	 * after each row. An empty table gives only the header, SQL NULL values print as null, and a
	 * SQL error is printed and returns the text built so far.
	 */
	public static String dumpTable(SQLiteDatabase database, String table)
    {
        // Quotes in the table name are doubled so the name cannot leave the quoted identifier
        String query = "SELECT * FROM '" + String.valueOf(table).replace("'", "''") + "'";
        String result = String.format("Table %s:\n", table);
        try {
            Cursor cursor = database.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                String[] cols = cursor.getColumnNames();
                do {
                    for (String col_name : cols) {
                        String col_value = cursor.getString(cursor.getColumnIndex(col_name));
                        result += String.format("%s: %s\n", col_name, col_value);
                    }
                    result += "\n";
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
