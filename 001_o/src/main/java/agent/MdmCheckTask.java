package agent;

import android.content.Intent;

import app.ActivationActivity;

import eu.ixlabex.mdmagentoem.receiver.ZeroTouchOemReceiver;

import java.util.TimerTask;

/**
 * One scheduler tick: fetch first, then reopen zero-touch setup if it was left unfinished.
 */
final class MdmCheckTask extends TimerTask {
    private MdmCheckScheduler outer;

    MdmCheckTask(MdmCheckScheduler scheduler) {
        super();
        this.outer = scheduler;
    }

    @Override
    public final void run() {
        outer.fetchNotifications();

        try {
            // Setup resumes only on a provisioned device whose setup is neither completed nor
            // paused.
            if (!ZeroTouchOemReceiver.isProvisioned(AgentApp.context())) return;
            if (ZeroTouchOemReceiver.isSetupCompleted(AgentApp.context())) return;
            if (ZeroTouchOemReceiver.isSetupPaused(AgentApp.context())) return;

            int simState = SimStateUtil.getSimState(AgentApp.context());
            // Only SIM states 0 and 1 allow setup to resume.
            if (simState != 0 && simState != 1) return;

            int afterPinStage = ZeroTouchOemReceiver.getSetupStage(AgentApp.context());

            Intent intent = new Intent();
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is needed to start an activity
            // from an application context.
            intent.setFlags(268435456);

            // Resume the setup screen that matches the current stage
            switch (afterPinStage) {
                case 1:
                    intent.setClass(AgentApp.context(), ActivationActivity.class);
                    break;
                case 2:
                    intent.setClass(AgentApp.context(), ActivationActivity.class);
                    break;
                case 3:
                // Stages 3 and 4 share one screen. Any stage outside 1 to 5 starts nothing.
                case 4:
                    intent.setClass(AgentApp.context(), o.EnrollActivity.class);
                    break;
                case 5:
                    intent.setClass(AgentApp.context(), internal.MainActivity.class);
                    break;
                default:
                    return;
            }
            AgentApp.context().startActivity(intent);
        } catch (Exception e) {
            // failures are ignored; the next run retries
        }
    }
}
