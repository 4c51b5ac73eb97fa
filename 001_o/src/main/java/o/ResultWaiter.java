package o;

import java.util.concurrent.atomic.AtomicReference;

final class ResultWaiter implements Runnable
{
    private TaskHost owner;
    private AtomicReference result;
    
    @Override
    public final void run() {
        // Stores the resolved value and wakes the thread waiting on the reference.
        synchronized (this.result) {
            try {
                this.result.set(this.owner.getResolver().resolve(this.owner.getSource().getKey()));
            }
            finally {
                // Notifies in finally, so the waiting thread wakes even if resolving throws and
                // leaves the reference unchanged.
                this.result.notify();
            }
        }
    }
}
