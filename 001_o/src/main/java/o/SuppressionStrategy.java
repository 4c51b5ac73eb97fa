package o;

/**
 * Abstract base declaring addSuppressed over two throwables, with an empty-array constant.
 */
public abstract class SuppressionStrategy
{
  private static final Throwable[] EMPTY_THROWABLE_ARRAY = new Throwable[0];
  
  public abstract void addSuppressed(Throwable paramThrowable1, Throwable paramThrowable2);
}
