package o;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Handler;

/**
 * Watches the clipboard for {@link ClipboardTextCopier}: each change of the primary clip is handed
 * to the callback on the handler's thread.
 */
public final class ClipChangeListener implements ClipboardManager.OnPrimaryClipChangedListener {
    private final Handler handler;
    private final ClipboardManager clipboardManager;
    private final ClipCallback callback;

    public ClipChangeListener(Handler handler, ClipboardManager clipboardManager, ClipCallback callback) {
        this.handler = handler;
        this.clipboardManager = clipboardManager;
        this.callback = callback;
    }

    @Override
    public void onPrimaryClipChanged() {
        final ClipData clip = clipboardManager.getPrimaryClip();
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onClipChanged(clip);
            }
        });
    }
}
