package agent;

import android.os.Handler;
import android.os.Message;

// Replies from the bound service are ignored.
final class IncomingHandler extends Handler {
    /**
     * Every message is dropped without changing any state.
     */
    @Override
    public final void handleMessage(Message msg) {
    }
}
