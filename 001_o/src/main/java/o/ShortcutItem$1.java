/*
 * Runnable that keeps the dispatcher and the four arguments given at construction and, when run,
 * passes them unchanged to DeepLinkDispatcher.dispatch on whichever thread executes it.
 */
package o;

import android.net.Uri;

final class ShortcutItem$1
  implements Runnable
{
  private final DeepLinkDispatcher dispatcher;

  private final boolean firstCall;

  private final String source;
  private final String campaign;
  private final Uri uriResult;

  ShortcutItem$1(DeepLinkDispatcher dispatcher, boolean firstCall, Uri uriResult, String source, String campaign)
  {
    this.dispatcher = dispatcher;
    this.firstCall = firstCall;
    this.uriResult = uriResult;
    this.source = source;
    this.campaign = campaign;
  }

  @Override
  public final void run()
  {
    this.dispatcher.dispatch(this.firstCall, this.uriResult, this.source, this.campaign);
  }
}
