package core;

import android.content.Context;
import android.os.Looper;

import o.IxlabexAgentApplication;

/** Start-up helpers of the running agent. */
public final class AgentRuntime {

    private AgentRuntime() {
    }

    /** Runs the task once the device is enrolled ({@link IxlabexAgentApplication#runWhenEnrolled}). */
    public static void runWhenReady(Context context, Runnable task, Looper looper) {
        IxlabexAgentApplication.runWhenEnrolled(context, task, looper);
    }

    /** The board vendor's SDK side of this device. */
    public static VendorSdk getVendorSdk() {
        return new VendorSdk(AppContext.get());
    }
}
