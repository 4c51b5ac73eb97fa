package agent;

import android.content.Context;
import android.os.PowerManager;

/** Whether the screen is on, asked from the PowerManager. */
public final class ScreenStateProvider {
    private static final ScreenStateProvider INSTANCE = new ScreenStateProvider();

    private ScreenStateProvider() {
    }

    public static ScreenStateProvider getInstance() {
        return INSTANCE;
    }

    /** Success with a Boolean (screen interactive), or Failure when it can't be read. */
    public Outcome queryScreenOn() {
        try {
            PowerManager pm = (PowerManager) AgentApp.context().getSystemService(Context.POWER_SERVICE);
            return new Outcome.Success(pm.isInteractive());
        } catch (Exception e) {
            return new Outcome.Failure(e);
        }
    }
}
