/*
 * A service that, on a "repeaterTask" value of 1, starts a Timer that fires every 5 seconds. Each
 * tick posts to the Handler made in the constructor, and that runnable launches the package named
 * by the static repeaterIdentifier through its launch intent. A value of 0 cancels the timer.
 * Every intent resets repeaterIdentifier from its "RepeaterIdentifier" extra, or to null when the
 * extra is absent. An intent without that extra stops the launches while the timer keeps running.
 */
package app;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;
import o.ContextHolder;

public class RepeatingForegroundActivityService extends IntentService {
    public static final String SERVICE_NAME = "eu.ixlabex.mdmagentoem.services.RepeatingForegroundActivityService";

    final Handler handler;
    /**
     * Static and read on each tick, so a newer intent changes the target package from the next
     * tick onward.
     */
    static String repeaterIdentifier;
    /**
     * Static, so a later intent that reaches a new service instance can still cancel the timer
     * started by an earlier one.
     */
    private static Timer repeatTimer;
    private TimerTask timerTask;

    public RepeatingForegroundActivityService() {
        super(RepeatingForegroundActivityService.class.getName());
        this.handler = new Handler();//指定一个主线Handler
        //启动指定的界面
        this.timerTask = new TimerTask() {
            public final void run() {
                RepeatingForegroundActivityService.this.handler.post(new Runnable()
                {
                    public final void run()
                    {
                        try
                        {
                            String str = RepeatingForegroundActivityService.SERVICE_NAME;
                            String str1 = RepeatingForegroundActivityService.repeaterIdentifier;
                            // A null or empty identifier makes the tick do nothing.
                            if (RepeatingForegroundActivityService.repeaterIdentifier != null && !RepeatingForegroundActivityService.repeaterIdentifier.isEmpty())
                            {
                                Context context = ContextHolder.getContext();
                                // Any failure here, for example a package with no launch intent,
                                // is caught and printed below.
                                Intent intent = context.getPackageManager().getLaunchIntentForPackage(RepeatingForegroundActivityService.repeaterIdentifier);
                                Context context1 = context;
                                Intent intent1 = intent;
                                context1.startActivity(intent1);
                            }
                        }
                        catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                });
            }
        };
    }
    protected void onHandleIntent(Intent paramIntent) {
        if (paramIntent.hasExtra("RepeaterIdentifier")) {
            repeaterIdentifier = paramIntent.getStringExtra("RepeaterIdentifier");
        } else {
            repeaterIdentifier = null;
        }

        // A missing extra or a value other than 0 or 1 leaves the timer as it is.
        int task = -1;

        if (paramIntent.hasExtra("repeaterTask")) {
            task = paramIntent.getIntExtra("repeaterTask", -1);
            switch (task){

                case 0:
                    // Cancels but keeps the reference. Cancelling a Timer twice is harmless, so
                    // case 1 may cancel it again.
                    if (repeatTimer != null) {
                        repeatTimer.cancel();
                    }
                    break;
                case 1:
                    // Cancels the old timer first so that only one repeater runs at a time.
                    if (repeatTimer != null) {
                        repeatTimer.cancel();
                    }
                    repeatTimer = new Timer();
                    // A TimerTask can be scheduled only once, so each new Timer gets a fresh
                    // wrapper that calls this instance's timerTask.
                    repeatTimer.schedule(new TimerTask() {
                        public final void run() {
                            RepeatingForegroundActivityService.this.timerTask.run();
                        }
                    }, 5000L, 5000L);
                    break;

                default:
                    break;
            }

        }

    }
}
