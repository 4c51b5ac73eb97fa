/*
 * Reads the description and queue id from a MediaSession.QueueItem held as a plain Object. Each
 * accessor casts first, so any other object type throws ClassCastException.
 */
package agent;

import android.media.session.MediaSession;

public class MediaSessionHelper {

    public static class QueueItemCompat {

        public static Object getDescription(Object obj) {
            return ((MediaSession.QueueItem) obj).getDescription();
        }

        public static long getQueueId(Object obj) {
            return ((MediaSession.QueueItem) obj).getQueueId();
        }
    }
}
