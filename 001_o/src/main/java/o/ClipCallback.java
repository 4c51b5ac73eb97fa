package o;

import android.content.ClipData;

/** Told of each change of the clipboard while a {@link ClipboardTextCopier} watch runs. */
public interface ClipCallback {
    void onClipChanged(ClipData clip);
}
