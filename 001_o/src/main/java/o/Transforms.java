package o;

import android.database.Cursor;

/** Functions over the results of database queries. */
public final class Transforms {
    private Transforms() {
    }

    /** Turns a value, such as a query's cursor, into a result. */
    public interface Transform {
        Object apply(Object value);
    }

    /** Applies the function to the cursor and closes the cursor, also when the function fails. */
    public static Object withCursor(Cursor cursor, Transform transform) {
        try {
            return transform.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
