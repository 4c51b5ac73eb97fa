package o;

import android.content.Context;

public final class ReceiverUnregistrar implements Runnable {
    private KeyEventReceiver receiver;
    private Context context;

    public ReceiverUnregistrar(KeyEventReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    /**
     * Unregister only once. Android throws IllegalArgumentException for a receiver that is no
     * longer registered.
     */
    @Override
    public final void run() {
        Context context = this.context;
        KeyEventReceiver receiver = this.receiver;
        context.unregisterReceiver(receiver);
    }
}
