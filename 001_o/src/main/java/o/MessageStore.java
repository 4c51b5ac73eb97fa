/*
 * Keeps string settings in table "SQLTablePref" and messages in "SQLTableMess" of the database
 * opened by MessageDbHelper, turning message rows into JSONObject and back. Message row ids come
 * back from insertMessage and go into getMessage, markAsRead and deleteMessage, and they appear as
 * "db_id" in the JSON that is read back. SQL errors are caught and printed, and the caller gets
 * null, -1, false or a partly filled list instead. Most write paths close the database after each
 * call. The methods near the end are aliases that forward to the main ones.
 */
package o;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.util.ArrayList;

import org.json.JSONObject;

public final class MessageStore {
    /**
     * Set by the constructor; every method opens its database through this helper.
     */
    public MessageDbHelper helper;

    public MessageStore(Context context) {
        // In a newly built object the field is still null, so this always creates a new helper.
        if (this.helper == null) {
            this.helper = new MessageDbHelper(context);
        }
    }

    public static MessageStore getInstance(Context context) {
        // No instance is cached, so each call builds a new store with its own helper.
        return new MessageStore(context);
    }

    public final void saveValue(String key, String value) {
        SQLiteDatabase writableDatabase = this.helper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // The table name goes to MessageDbHelper.ensureTable before it is queried.
        MessageDbHelper.ensureTable(writableDatabase, "SQLTablePref");
        int count = 0;
        try {
            // Counts the rows for this key to choose between insert and update. If the query
            // fails, count stays 0 and the value is inserted.
            Cursor cursor = writableDatabase.rawQuery("SELECT * FROM 'SQLTablePref' WHERE SQLKey = ?", new String[]{String.valueOf(key)});
            count = cursor.getCount() > 0 ? cursor.getCount() : 0;
            cursor.close();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        try {
            if (count == 0) {
                contentValues.put("SQLKey", key);
                contentValues.put("SQLValueString", value);
                // Inserts a new key row; later calls for the same key go to the update branch.
                writableDatabase.insert("SQLTablePref", key, contentValues);
            } else {
                contentValues.put("SQLValueString", value);
                writableDatabase.update("SQLTablePref", contentValues, "SQLKey=?", new String[]{key});
            }
            // Closes the writable database after each save, so the next call gets it again from
            // the helper.
            writableDatabase.close();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives the stored string for a key, or null when no row matches or the query throws. If
     * several rows matched, the first in "SQLKey DESC" order would win.
     */
    public final String getValue(String key) {
        String value;
        try {
            String[] columns = {"_id", "SQLKey", "SQLValueString"};
            Cursor cursor = this.helper.getReadableDatabase().query("SQLTablePref", columns, "SQLKey = ?", new String[]{key}, null, null, "SQLKey DESC");
            if (cursor == null || !cursor.moveToNext()) {
                if (cursor != null) {
                    cursor.close();
                }
                value = null;
            } else {
                value = cursor.getString(cursor.getColumnIndex("SQLValueString"));
                cursor.close();
            }
            return value;
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Copies only the fields present in the JSON. If a lookup throws, for example when "type" is
     * not an integer, the fields after it are skipped and the row is still inserted with the
     * fields taken so far. Returns the new row id, or -1 if the insert throws.
     */
    public final long insertMessage(JSONObject message) {
        SQLiteDatabase writableDatabase = this.helper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        try {
            if (message.has("createDate")) {
                contentValues.put("createDate", message.getString("createDate"));
            }
            if (message.has("title")) {
                contentValues.put("title", message.getString("title"));
            }
            if (message.has("message")) {
                contentValues.put("message", message.getString("message"));
            }
            if (message.has("image")) {
                contentValues.put("image", message.getString("image"));
            }
            if (message.has("showBeforeDateTime")) {
                contentValues.put("showBeforeDateTime", message.getString("showBeforeDateTime"));
            }
            if (message.has("type")) {
                contentValues.put("type", Integer.valueOf(message.getInt("type")));
            }
            if (message.has("isRead")) {
                // Stored through ContentValues as a Boolean; the read methods turn it back with
                // getInt() > 0.
                contentValues.put("isRead", Boolean.valueOf(message.getBoolean("isRead")));
            }
        } catch (Exception e) {
        }
        try {
            long insert = writableDatabase.insert("SQLTableMess", null, contentValues);
            writableDatabase.close();
            return insert;
        } catch (SQLiteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Gives one message row as JSON with its id under "db_id", or null when there is no such row
     * or the query fails.
     */
    public final JSONObject getMessage(long id) {
        JSONObject message;
        try {
            // id is a long, so joining it into the SQL text yields only a number.
            Cursor cursor = this.helper.getReadableDatabase().rawQuery("SELECT * FROM SQLTableMess WHERE _id=" + id, null);
            if (cursor != null) {
                if (!cursor.moveToFirst()) {
                    cursor.close();
                    return null;
                }
                long dbId = cursor.getLong(cursor.getColumnIndex("_id"));
                String createDate = cursor.getString(cursor.getColumnIndex("createDate"));
                String title = cursor.getString(cursor.getColumnIndex("title"));
                String text = cursor.getString(cursor.getColumnIndex("message"));
                String image = cursor.getString(cursor.getColumnIndex("image"));
                String showBeforeDateTime = cursor.getString(cursor.getColumnIndex("showBeforeDateTime"));
                int type = cursor.getInt(cursor.getColumnIndex("type"));
                boolean isRead = cursor.getInt(cursor.getColumnIndex("isRead")) > 0;
                message = new JSONObject();
                try {
                    message.put("createDate", createDate);
                    message.put("title", title);
                    message.put("message", text);
                    message.put("image", image);
                    message.put("showBeforeDateTime", showBeforeDateTime);
                    message.put("type", type);
                    message.put("isRead", isRead);
                    message.put("db_id", dbId);
                } catch (Exception e) {
                    return null;
                }
                cursor.close();
            } else {
                message = null;
            }
            return message;
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sets isRead for one row. It returns true whenever update does not throw, even when no row
     * has this id, and the database is closed in every case.
     */
    public final boolean markAsRead(long id) {
        SQLiteDatabase writableDatabase = this.helper.getWritableDatabase();
        try {
            String[] whereArgs = {Long.toString(id)};
            ContentValues contentValues = new ContentValues();
            contentValues.put("isRead", Boolean.TRUE);
            return writableDatabase.update("SQLTableMess", contentValues, "_id= ?", whereArgs) != -1;
        } catch (SQLiteException e) {
            e.printStackTrace();
            return false;
        } finally {
            writableDatabase.close();
        }
    }

    /**
     * Reads every message row into JSON in table order. The image column is read but not put into
     * the JSON, so these objects have no "image" key, unlike getMessage's. If an exception
     * escapes, reading stops and the caller gets the messages gathered so far.
     */
    public final ArrayList<JSONObject> getAllMessages() {
        ArrayList<JSONObject> messages = new ArrayList<>();
        try {
            Cursor cursor = this.helper.getReadableDatabase().rawQuery("SELECT * FROM SQLTableMess", null);
            while (cursor.moveToNext()) {
                long id = cursor.getLong(cursor.getColumnIndex("_id"));
                JSONObject message = new JSONObject();
                String createDate = cursor.getString(cursor.getColumnIndex("createDate"));
                String title = cursor.getString(cursor.getColumnIndex("title"));
                String text = cursor.getString(cursor.getColumnIndex("message"));
                cursor.getString(cursor.getColumnIndex("image"));
                String showBeforeDateTime = cursor.getString(cursor.getColumnIndex("showBeforeDateTime"));
                int type = cursor.getInt(cursor.getColumnIndex("type"));
                boolean isRead = cursor.getInt(cursor.getColumnIndex("isRead")) > 0;
                try {
                    message.put("createDate", createDate);
                    message.put("title", title);
                    message.put("message", text);
                    message.put("showBeforeDateTime", showBeforeDateTime);
                    message.put("type", type);
                    message.put("isRead", isRead);
                    message.put("db_id", id);
                    try {
                        messages.add(message);
                    } catch (Exception e) {
                    }
                } catch (Exception e) {
                }
            }
            cursor.close();
        } catch (Exception e) {
        }
        return messages;
    }

    /**
     * -1 is what a failed insertMessage returns, so it is turned down before the database is
     * opened. The result is true only when at least one row was deleted.
     */
    public final boolean deleteMessage(long id) {
        if (id == -1) {
            return false;
        }
        SQLiteDatabase writableDatabase = this.helper.getWritableDatabase();
        try {
            return writableDatabase.delete("SQLTableMess", "_id=?", new String[]{Long.toString(id)}) > 0;
        } catch (SQLiteException e) {
            e.printStackTrace();
            return false;
        } finally {
            writableDatabase.close();
        }
    }

    /** Another name the message handling uses for {@link #getInstance}. */
    public static MessageStore getStore(Context context) {
        return getInstance(context);
    }

    /** Another name for {@link #insertMessage}. */
    public final long saveMessage(JSONObject message) {
        return insertMessage(message);
    }

    /** Another name for {@link #getMessage}. */
    public final JSONObject loadMessage(long id) {
        return getMessage(id);
    }

    /** The messages still to be shown: another name for {@link #getUnreadIds}. */
    public final ArrayList<Long> loadAll() {
        return getUnreadIds();
    }

    /** Another name for {@link #saveValue}. */
    public final void putSetting(String key, String value) {
        saveValue(key, value);
    }

    /** Another name for {@link #getValue}. */
    public final String getSetting(String key) {
        return getValue(key);
    }

    /**
     * Gives the ids of rows whose isRead is below 1 and whose type is not 1. Rows with NULL in
     * either column don't match, because SQL comparisons with NULL are never true. On a query
     * error the list gathered so far is returned.
     */
    public final ArrayList<Long> getUnreadIds() {
        ArrayList<Long> ids = new ArrayList<>();
        SQLiteDatabase readableDatabase = this.helper.getReadableDatabase();
        try {
            // The third argument to rawQuery is the cancellation signal, and it is null here.
            Cursor cursor = readableDatabase.rawQuery("SELECT * FROM SQLTableMess WHERE isRead < 1 AND type != 1", null, null);
            while (cursor.moveToNext()) {
                ids.add(Long.valueOf(cursor.getLong(cursor.getColumnIndex("_id"))));
            }
            cursor.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return ids;
    }
}
