/*
 * An Android service that polls the active video input on a background thread and broadcasts an
 * intent whenever the value changes. onStartCommand interrupts any earlier polling thread before
 * starting a new one, and onDestroy interrupts the current one. The polling thread reads and
 * writes lastSource, the last value it saw. Returning 1 (START_STICKY) asks the system to recreate
 * the service after it is killed.
 */
package o;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

@ClassMetadata
public final class VideoSourceService extends Service {
    public static final Companion Companion = new Companion((byte) 0);
    private static String action = "eu.ixlabex.mdmagentoem.VideoSourceChanged";
    private common.InputSource lastSource;
    private Thread thread;

    public static final String getAction() {
        return action;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service only runs when started.
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int i, int i2) {
        Thread thread2 = thread;
        if (thread2 != null) {
            thread2.interrupt();
        }
        Thread thread3 = new Thread(() -> pollVideoSource(this));
        thread3.start();
        thread = thread3;
        return 1;
    }

    @Override
    public final void onDestroy() {
        Thread thread2 = thread;
        if (thread2 != null) {
            thread2.interrupt();
        }
        thread = null;
        super.onDestroy();
    }

    // Checks the video input every five seconds and broadcasts when it changes.
    public static void pollVideoSource(VideoSourceService videoSourceService) {
        try {
            while (true) {
                common.InputSource current = app.ActiveVideoInput.current();
                // This compares references, and lastSource starts as null, so a non-null first
                // reading is broadcast at once.
                if (current != videoSourceService.lastSource) {
                    videoSourceService.lastSource = current;
                    Intent intent = new Intent();
                    intent.setAction(action);
                    // String.valueOf turns a null input into the text "null".
                    intent.putExtra("inputVideoSource", String.valueOf(current));
                    videoSourceService.sendBroadcast(intent);
                }
                // An interrupt that arrives during the check is acted on here, because sleep
                // throws at once when the interrupt flag is already set.
                Thread.sleep(5000);
            }
        } catch (InterruptedException e) {
            // a newer start or onDestroy interrupted this thread; stop polling
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @ClassMetadata
    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
