/*
 * Runnable that FontCallbackDispatcher posts on success; when the handler runs it, the captured
 * typeface goes to the captured callback on the handler's thread.
 */
package o;

import android.graphics.Typeface;

final class FontCallbackDispatcher$1 implements Runnable
{
    final FontCallbackDispatcher outer;
    final FontRequests.Callback callback;
    final Typeface typeface;
    
    FontCallbackDispatcher$1(final FontCallbackDispatcher outer, final FontRequests.Callback callback, final Typeface typeface) {
        this.outer = outer;
        this.callback = callback;
        this.typeface = typeface;
    }
    
    @Override
    public final void run() {
        this.callback.onTypefaceRetrieved(this.typeface);
    }
}
