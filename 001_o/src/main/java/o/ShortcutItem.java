/*
 * Worker-thread task that fetches a deferred deep link a bounded number of times. It returns at
 * once if the link is already marked retrieved, and it stores the incremented attempt count before
 * testing the old value. Runs that see counts 0 to 4 fetch; the run that sees 5 marks the link
 * retrieved, so no later run fetches.
 */
package o;

final class ShortcutItem
  implements Runnable
{
  private final DeferredLinkSession session;

  @Override
  public final void run()
  {
    DeferredLinkSession deferredLinkSession = session;
    deferredLinkSession.checkOnWorkerThread();
    if (deferredLinkSession.getPreferences().deepLinkRetrieved.get())
    {
      deferredLinkSession.getLog().debugLog().log("Deferred Deep Link already retrieved. Not fetching again.");
      return;
    }
    long l = deferredLinkSession.getPreferences().deepLinkAttempts.get();
    deferredLinkSession.getPreferences().deepLinkAttempts.set(1L + l);
    if (l >= 5L)
    {
      deferredLinkSession.getLog().errorLog().log("Permanently failed to retrieve Deferred Deep Link. Reached maximum retries.");
      deferredLinkSession.getPreferences().deepLinkRetrieved.set(true);
      return;
    }
    deferredLinkSession.deepLinkFetcher.fetch();
  }
  
  ShortcutItem(DeferredLinkSession session)
  {
    this.session = session;
  }
}
