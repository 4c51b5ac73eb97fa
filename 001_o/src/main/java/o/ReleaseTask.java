/*
 * Runnable that hands its stored Releasable to Releasable.release when run; the no-argument
 * constructor leaves that field null.
 */
package o;

@androidx.annotation.Keep
public final class ReleaseTask implements Runnable {
  private Releasable releasable;

  public ReleaseTask() {}

  public ReleaseTask(Releasable releasable) {
    this.releasable = releasable;
  }

  @Override
  public final void run() {
    Releasable.release(releasable);
  }
}
