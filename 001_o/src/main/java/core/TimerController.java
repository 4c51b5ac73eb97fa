package core;

import android.content.Context;

import java.util.Timer;
import java.util.TimerTask;

import agent.MdmCheckScheduler;

/**
 * The 90-second server poll ({@link MdmCheckScheduler}) that OreoRegisterService starts; timer and
 * timerTask are the poll's, so the service can cancel them.
 */
public class TimerController {
    private final MdmCheckScheduler scheduler;
    public Timer timer;
    public TimerTask timerTask;

    public TimerController(Context context) {
        scheduler = new MdmCheckScheduler(context);
    }

    public void start() {
        scheduler.schedule();
        timer = scheduler.timer;
        timerTask = scheduler.task;
    }
}
