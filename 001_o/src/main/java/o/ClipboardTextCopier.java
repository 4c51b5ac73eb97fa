/*
 * Runnable that puts the given text on the clipboard as plain text and briefly watches for the
 * resulting clip change.
 */
package o;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;

public final class ClipboardTextCopier
  implements Runnable
{
  private ClipCallback callback;
  private ClipGuard policy;
  private String text;
  private Context context;

  public ClipboardTextCopier(ClipGuard paramClipPolicy, Context paramContext, ClipCallback paramClipCallback, String paramString)
  {
    this.policy = paramClipPolicy;
    this.context = paramContext;
    this.callback = paramClipCallback;
    this.text = paramString;
  }
  
  @Override
  public final void run()
  {
    ClipboardManager localClipboardManager = (ClipboardManager)this.context.getSystemService("clipboard");
    // The no-argument Handler binds to the running thread's Looper, so run must be called on a
    // thread that has one; the listener and its delayed removal both use it.
    Handler localHandler = new Handler();
    ClipChangeListener localClipChangeListener = new ClipChangeListener(localHandler, localClipboardManager, this.callback);
    // Added before setPrimaryClip so the change made below reaches the listener.
    localClipboardManager.addPrimaryClipChangedListener(localClipChangeListener);
    localHandler.postDelayed(new ClipListenerRemover(localClipboardManager, localClipChangeListener), 3000L);
    ClipData localClipData = ClipData.newPlainText("text", this.text);
    localClipboardManager.setPrimaryClip(localClipData);
  }
}
