/*
 * Handles a list result. It records the result's URL as the owner's pendingUrl, applies the list
 * as blocked (action 1) or allowed (action 2), and then posts the UI step to the main looper. On
 * success, action 1 reloads and action 2 shows content. On failure, only action 2 shows content,
 * so action 2 always ends with content shown.
 */
package app;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

final class ProtocolCallback implements ListResultCallback {
    final BrowserActivity.ListUpdater outer;

    ProtocolCallback(BrowserActivity.ListUpdater outer_) {
        outer = outer_;
    }

    @Override
    public final void onResult(boolean success, int action, ArrayList<String> list, String url) {
        // Set on every result, whatever the action or outcome.
        outer.owner.pendingUrl = url;
        if (action == 1) {
            BrowserActivity.applyBlockedList(outer.owner, list);
        } else if (action == 2) {
            BrowserActivity.applyAllowedList(outer.owner, list);
        }

        final boolean success2 = success;
        final int action2 = action;

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public final void run() {
                if (success2) {
                    String tag = BrowserActivity.TAG;
                    BrowserActivity.logTrace();
                    if (action2 == 1) {
                        BrowserActivity.reload(outer.owner);
                    } else if (action2 == 2) {
                        BrowserActivity.showContent(outer.owner);
                    }
                } else {
                    String tag = BrowserActivity.TAG;
                    BrowserActivity.logTrace();
                    if (action2 == 2) {
                        BrowserActivity.showContent(outer.owner);
                    }
                }
            }
        });
    }
}
