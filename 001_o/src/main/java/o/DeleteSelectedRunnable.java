/*
 * Posted by DeleteSelectedListener after a multi-message delete, it calls MessageSync.end with the
 * fragment's context.
 */
package o;

final class DeleteSelectedRunnable implements Runnable {
    private DeleteSelectedListener listener;
    
    DeleteSelectedRunnable(final DeleteSelectedListener l) {
        listener = l;
    }
    
    @Override
    public void run() {
        MessageSync.end(MessagesFragment.contextOf(listener.fragment));
    }
}
