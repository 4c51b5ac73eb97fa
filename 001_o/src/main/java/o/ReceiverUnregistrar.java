/*
 * A Runnable that unregisters the given receiver from the given context when run. Running it
 * twice, or for a receiver not registered there, makes unregisterReceiver throw
 * IllegalArgumentException.
 */
package o;

import android.content.BroadcastReceiver;
import android.content.Context;

public final class ReceiverUnregistrar implements Runnable {
    private BroadcastReceiver receiver;
    private Context context;

    public ReceiverUnregistrar(BroadcastReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public final void run() {
        Context context = this.context;
        BroadcastReceiver receiver = this.receiver;
        context.unregisterReceiver(receiver);
    }
}
