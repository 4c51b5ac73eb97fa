/*
 * Runnable that unregisters one clipboard change listener and then clears ClipGuard's active
 * state; ClipboardTextCopier posts it 3000 ms after adding the listener, which bounds how long
 * that listener stays attached.
 */
package o;

import android.content.ClipboardManager;

public final class ClipListenerRemover
  implements Runnable
{
  private ClipboardManager clipboardManager;
  private ClipboardManager.OnPrimaryClipChangedListener listener;
  
  public ClipListenerRemover(ClipboardManager paramClipboardManager, ClipboardManager.OnPrimaryClipChangedListener paramOnPrimaryClipChangedListener)
  {
    this.clipboardManager = paramClipboardManager;
    this.listener = paramOnPrimaryClipChangedListener;
  }
  
  @Override
  public final void run()
  {
    this.clipboardManager.removePrimaryClipChangedListener(this.listener);
    ClipGuard.setActive(false);
  }
}
