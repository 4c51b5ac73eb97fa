/*
 * Moves font-fetch results onto the thread of a given Handler, so the callback is invoked there
 * and not on the caller's thread.
 */
package o;

import android.graphics.Typeface;
import android.os.Handler;

final class FontCallbackDispatcher
{
    private final Handler handler;
    private final FontRequests.Callback callback;
    
    FontCallbackDispatcher(final FontRequests.Callback callback, final Handler handler) {
        this.callback = callback;
        this.handler = handler;
    }
    
    final void dispatch(final TypefaceFetcher.Result result) {
        // Status 0 is the success case and delivers the typeface; any other status goes to the
        // failure callback unchanged.
        if (result.status == 0) {
            final Typeface typeface = result.typeface;
            this.handler.post((Runnable)new FontCallbackDispatcher$1(this, this.callback, typeface));
        }
        else {
            final int status = result.status;
            this.handler.post((Runnable)new FontCallbackDispatcher$2(this, this.callback, status));
        }
    }
}
