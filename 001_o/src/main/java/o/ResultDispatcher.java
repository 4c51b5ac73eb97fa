/*
 * Passes the source's result to the holder's listener, if set, under the holder's lock so the
 * check and call aren't split.
 */
package o;

final class ResultDispatcher implements Runnable {
  private final ResultHolder holder;
  private final PendingResult source;

  ResultDispatcher(ResultHolder holder, PendingResult source) {
    this.holder = holder;
    this.source = source;
  }

  @Override
  public final void run() {
    synchronized (holder.lock) {
      if (holder.listener != null) {
        holder.listener.onResult(source.getResult());
      }
    }
  }
}
