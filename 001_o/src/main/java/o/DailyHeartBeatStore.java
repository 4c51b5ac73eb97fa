/*
 * Process-wide singleton that records, per key, the last accepted time in the
 * "FirebaseAppHeartBeat" shared preferences, so each key is accepted at most once a day. markIfDue
 * and markGlobalFire lock on the same instance, so checks and writes for a key cannot interleave.
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;

public class DailyHeartBeatStore {
   private static DailyHeartBeatStore instance;
   private final SharedPreferences prefs;

   private DailyHeartBeatStore(Context context) {
      this.prefs = context.getSharedPreferences("FirebaseAppHeartBeat", 0);
   }

   /**
    * Only the first context passed is used to open the preferences; later calls return that same
    * instance.
    */
   public static DailyHeartBeatStore getInstance(Context context) {
      synchronized (DailyHeartBeatStore.class) {
         if (instance == null) {
            instance = new DailyHeartBeatStore(context);
         }

         return instance;
      }
   }

   // Stores the timestamp and returns true when the key is new or its stored time is at least a day older.
   public final boolean markIfDue(String key, long timestamp) {
      synchronized (this) {
         if (!this.prefs.contains(key)) {
            this.prefs.edit().putLong(key, timestamp).apply();
            return true;
         }

         // Example: stored 1000 and timestamp 86400999 give a gap of 86399999, so false. Writes
         // use apply, so saving to disk happens asynchronously.
         if (timestamp - this.prefs.getLong(key, -1L) < 86400000L) {
            return false;
         }

         this.prefs.edit().putLong(key, timestamp).apply();
      }

      return true;
   }

   /**
    * Uses the fixed key "fire-global"; the lock is reentrant, so taking it again inside markIfDue
    * does not block.
    */
   public final boolean markGlobalFire(long timestamp) {
      synchronized (this) {
         return this.markIfDue("fire-global", timestamp);
      }
   }
}
