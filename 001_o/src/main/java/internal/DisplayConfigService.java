/*
 * Reports display size changes to the active stream session and resizes its video capture. The
 * handler reads the real size of the default display and wraps width and height in an
 * OrientationChanged event. It passes that event to the session's EventDispatcher under the
 * dispatcher's lock, sharing the dispatcher's queue, scheduled flag, handler and flushTask. When
 * there is no session, or the session has no dispatcher, it does nothing, not even the capture
 * resize.
 */
package internal;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.IBinder;
import android.util.Pair;
import android.view.WindowManager;

import java.util.Calendar;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.TimeZone;

public class DisplayConfigService extends Service {
   @Override
   public void onConfigurationChanged(Configuration configuration) {
      super.onConfigurationChanged(configuration);
      Context context = AppContext.get();
      AppContext.get();
      WindowManager windowManager = (WindowManager)context.getSystemService("window");
      Point size = new Point();
      windowManager.getDefaultDisplay().getRealSize(size);
      Dictionary<DisplayParam, Object> parameters = new Hashtable<>();
      StreamSession session = StreamSession.getInstance();
      EventDispatcher dispatcher = session != null ? session.dispatcher : null;
      if (session != null && dispatcher != null) {
         parameters.put(DisplayParam.Width, size.x);
         parameters.put(DisplayParam.Height, size.y);
         EventType type = EventType.OrientationChanged;
         Calendar calendar = Calendar.getInstance();
         calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
         // The timestamp is whole epoch seconds as a string, for example 12345 ms becomes "12".
         SessionEvent event = EventDispatcher.createEvent(type, String.valueOf(calendar.getTimeInMillis() / 1000L), parameters);
         // Holding the dispatcher's lock makes the peek, the merge or offer, and the check-and-set
         // of scheduled one step for all code that locks the same dispatcher.
         synchronized(dispatcher) {
            SessionEvent pending = dispatcher.queue.peek();
            // an orientation event at the head of the queue is updated in place
            if (pending instanceof OrientationChangeEvent) {
               pending.timestamp = event.timestamp;
               pending.parameters = event.parameters;
            } else {
               dispatcher.queue.offer(event);
            }

            // Only a change that finds scheduled false sends at once and arms flushTask 3000 ms
            // later; while scheduled stays true, later changes only update or extend the queue.
            if (!dispatcher.scheduled) {
               dispatcher.scheduled = true;
               dispatcher.send(event, 5);
               dispatcher.handler.postDelayed(dispatcher.flushTask, 3000L);
            }
         }

         Pair captureSize = ScreenSizes.captureSize(size.x, size.y);
         int width = ((Integer)captureSize.first).intValue();
         int height = ((Integer)captureSize.second).intValue();
         session.videoCapturer.changeCaptureFormat(width, height, 10);
      }
   }

   /**
    * Returning null means clients cannot bind, so the service only runs when started.
    */
   @Override
   public IBinder onBind(Intent intent) {
      return null;
   }
}
