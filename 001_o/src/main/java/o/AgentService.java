package o;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Below API 26: keeps the agent's process running, so that the receivers the application registers
 * at run time (battery, connectivity, screen, shutdown) stay registered. From API 26 the device
 * admin service (OreoRegisterService) does this.
 */
public class AgentService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
