package o;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteStatement;
import android.os.SystemClock;
import android.util.Base64;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import repackaged.Clock;

/**
 * The transport runtime's event store in SQLite (the tables of SchemaSupport): events are kept per
 * transport context (backend, priority and extras) with their metadata until the backend took
 * them or they grew too old, and each context keeps the time before which its backend is not to
 * be called again. Its critical section is a database transaction; a database that stays locked
 * longer than the settings allow fails with SynchronizationException.
 */
public final class LocalEventStore implements BackoffPolicy, TaskRunner {
    private static final long LOCK_RETRY_DELAY_MS = 50;

    private final Clock wallClock;
    private final Clock monotonicClock;
    private final StoreSettings settings;
    private final SchemaSupport schema;

    public LocalEventStore(Clock wallClock, Clock monotonicClock, StoreSettings settings, SchemaSupport schema) {
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.settings = settings;
        this.schema = schema;
    }

    private interface Step<T> {
        T run();
    }

    /** Runs step, trying again while the database is locked, until the settings' timeout. */
    private <T> T retryWhileLocked(Step<T> step, String failure) {
        long start = monotonicClock.getTime();
        while (true) {
            try {
                return step.run();
            } catch (SQLiteDatabaseLockedException e) {
                if (monotonicClock.getTime() >= start + settings.criticalSectionEnterTimeoutMs) {
                    throw new SynchronizationException(failure, e);
                }
                SystemClock.sleep(LOCK_RETRY_DELAY_MS);
            }
        }
    }

    private SQLiteDatabase getDb() {
        return retryWhileLocked(schema::getWritableDatabase, "Timed out while trying to open the event database.");
    }

    @Override
    public Object execute(TaskRunner.Task task) {
        SQLiteDatabase db = getDb();
        retryWhileLocked(() -> {
            db.beginTransaction();
            return null;
        }, "Timed out while trying to acquire the event database lock.");
        try {
            Object result = task.call();
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    private <T> T inTransaction(Step<T> step) {
        SQLiteDatabase db = getDb();
        db.beginTransaction();
        try {
            T result = step.run();
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void saveRequest(RetryRequest request, RetryStatus status) {
        inTransaction(() -> {
            if (isStorageAtLimit()) {
                // A full store drops new events rather than growing past its limit.
                return null;
            }
            SQLiteDatabase db = getDb();
            long contextId = ensureContext(db, request);
            ContentValues event = new ContentValues();
            event.put("context_id", contextId);
            event.put("transport_name", status.getTransportName());
            event.put("timestamp_ms", status.getEventMillis());
            event.put("uptime_ms", status.getUptimeMillis());
            event.put("payload", status.getPayload());
            event.put("code", status.getCode());
            event.put("num_attempts", 0);
            long eventId = db.insert("events", null, event);
            for (Map.Entry<String, String> entry : status.getMetadata().entrySet()) {
                ContentValues metadata = new ContentValues();
                metadata.put("event_id", eventId);
                metadata.put("name", entry.getKey());
                metadata.put("value", entry.getValue());
                db.insert("event_metadata", null, metadata);
            }
            return null;
        });
    }

    private boolean isStorageAtLimit() {
        SQLiteDatabase db = getDb();
        try (SQLiteStatement pageCount = db.compileStatement("PRAGMA page_count");
                SQLiteStatement pageSize = db.compileStatement("PRAGMA page_size")) {
            return pageCount.simpleQueryForLong() * pageSize.simpleQueryForLong() >= settings.maxStorageSizeInBytes;
        }
    }

    private static String contextSelection(RetryRequest request) {
        return "backend_name = ? and priority = ? and " + (request.getExtras() == null ? "extras is null" : "extras = ?");
    }

    private static String[] contextArgs(RetryRequest request) {
        String backend = request.getBackendName();
        String priority = String.valueOf(request.getPriority().ordinal());
        if (request.getExtras() == null) {
            return new String[] {backend, priority};
        }
        return new String[] {backend, priority, Base64.encodeToString(request.getExtras(), Base64.DEFAULT)};
    }

    /** The row id of the request's transport context, or null when it has none. */
    private static Long findContext(SQLiteDatabase db, RetryRequest request) {
        try (Cursor cursor = db.query("transport_contexts", new String[] {"_id"}, contextSelection(request),
                contextArgs(request), null, null, null)) {
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        }
    }

    private static long ensureContext(SQLiteDatabase db, RetryRequest request) {
        Long id = findContext(db, request);
        if (id != null) {
            return id;
        }
        ContentValues context = new ContentValues();
        context.put("backend_name", request.getBackendName());
        context.put("priority", request.getPriority().ordinal());
        context.put("next_request_ms", 0);
        if (request.getExtras() != null) {
            context.put("extras", Base64.encodeToString(request.getExtras(), Base64.DEFAULT));
        }
        return db.insert("transport_contexts", null, context);
    }

    @Override
    public Iterable<StoredRecord> loadBatch(RetryRequest request) {
        return inTransaction(() -> {
            SQLiteDatabase db = getDb();
            List<StoredRecord> records = new ArrayList<>();
            Long contextId = findContext(db, request);
            if (contextId == null) {
                return records;
            }
            List<long[]> rows = new ArrayList<>();
            List<Object[]> values = new ArrayList<>();
            try (Cursor cursor = db.query("events",
                    new String[] {"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload", "code"},
                    "context_id = ?", new String[] {contextId.toString()}, null, null, "_id",
                    String.valueOf(settings.loadBatchSize))) {
                while (cursor.moveToNext()) {
                    rows.add(new long[] {cursor.getLong(0), cursor.getLong(2), cursor.getLong(3)});
                    values.add(new Object[] {cursor.getString(1), cursor.getBlob(4),
                            cursor.isNull(5) ? null : cursor.getInt(5)});
                }
            }
            Map<Long, Map<String, String>> metadata = loadMetadata(db, rows);
            for (int i = 0; i < rows.size(); i++) {
                long[] row = rows.get(i);
                Object[] value = values.get(i);
                RetryStatus status = new RetryStatus((String) value[0], (byte[]) value[1], (Integer) value[2],
                        row[1], row[2], metadata.get(row[0]));
                records.add(new Record(row[0], status, request));
            }
            return records;
        });
    }

    private static Map<Long, Map<String, String>> loadMetadata(SQLiteDatabase db, List<long[]> rows) {
        Map<Long, Map<String, String>> metadata = new HashMap<>();
        if (rows.isEmpty()) {
            return metadata;
        }
        String[] ids = new String[rows.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = String.valueOf(rows.get(i)[0]);
        }
        try (Cursor cursor = db.query("event_metadata", new String[] {"event_id", "name", "value"},
                "event_id in (" + placeholders(ids.length) + ")", ids, null, null, null)) {
            while (cursor.moveToNext()) {
                Map<String, String> map = metadata.get(cursor.getLong(0));
                if (map == null) {
                    map = new HashMap<>();
                    metadata.put(cursor.getLong(0), map);
                }
                map.put(cursor.getString(1), cursor.getString(2));
            }
        }
        return metadata;
    }

    private static String placeholders(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(i == 0 ? "?" : ",?");
        }
        return sb.toString();
    }

    private static String[] idsOf(Iterable<StoredRecord> entries) {
        List<String> ids = new ArrayList<>();
        for (StoredRecord entry : entries) {
            ids.add(String.valueOf(entry.id()));
        }
        return ids.toArray(new String[0]);
    }

    @Override
    public long getBaseDelay(RetryRequest request) {
        SQLiteDatabase db = getDb();
        try (Cursor cursor = db.query("transport_contexts", new String[] {"next_request_ms"}, contextSelection(request),
                contextArgs(request), null, null, null)) {
            return cursor.moveToNext() ? cursor.getLong(0) : 0L;
        }
    }

    @Override
    public void recordNextCallTime(RetryRequest request, long timestampMs) {
        inTransaction(() -> {
            SQLiteDatabase db = getDb();
            long contextId = ensureContext(db, request);
            ContentValues values = new ContentValues();
            values.put("next_request_ms", timestampMs);
            db.update("transport_contexts", values, "_id = ?", new String[] {String.valueOf(contextId)});
            return null;
        });
    }

    @Override
    public boolean hasPendingEventsFor(RetryRequest request) {
        return inTransaction(() -> {
            SQLiteDatabase db = getDb();
            Long contextId = findContext(db, request);
            if (contextId == null) {
                return false;
            }
            try (Cursor cursor = db.query("events", new String[] {"_id"}, "context_id = ?",
                    new String[] {contextId.toString()}, null, null, null, "1")) {
                return cursor.moveToNext();
            }
        });
    }

    @Override
    public void recordSuccess(Iterable<StoredRecord> entries) {
        String[] ids = idsOf(entries);
        if (ids.length == 0) {
            return;
        }
        getDb().delete("events", "_id in (" + placeholders(ids.length) + ")", ids);
    }

    @Override
    public void recordFailure(Iterable<StoredRecord> entries) {
        String[] ids = idsOf(entries);
        if (ids.length == 0) {
            return;
        }
        getDb().execSQL("UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in (" + placeholders(ids.length) + ")",
                ids);
    }

    @Override
    public int cleanUp() {
        long oldest = wallClock.getTime() - settings.eventCleanUpAge;
        return getDb().delete("events", "timestamp_ms < ?", new String[] {String.valueOf(oldest)});
    }

    /** A stored event with its row id and transport context. */
    private static final class Record extends StoredRecord {
        private final long id;
        private final RetryStatus event;
        private final RetryRequest context;

        Record(long id, RetryStatus event, RetryRequest context) {
            this.id = id;
            this.event = event;
            this.context = context;
        }

        @Override
        public long id() {
            return id;
        }

        @Override
        public RetryStatus payload() {
            return event;
        }

        @Override
        public RetryRequest context() {
            return context;
        }
    }
}
