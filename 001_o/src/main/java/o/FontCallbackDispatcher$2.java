/*
 * Failure counterpart of FontCallbackDispatcher$1: when run on the handler's thread, it reports
 * the captured non-zero status code to the callback.
 */
package o;

final class FontCallbackDispatcher$2 implements Runnable
{
    final FontCallbackDispatcher outer;
    final FontRequests.Callback callback;
    final int resultCode;
    
    FontCallbackDispatcher$2(final FontCallbackDispatcher outer, final FontRequests.Callback callback, final int resultCode) {
        this.outer = outer;
        this.callback = callback;
        this.resultCode = resultCode;
    }
    
    @Override
    public final void run() {
        this.callback.onTypefaceRequestFailed(this.resultCode);
    }
}
