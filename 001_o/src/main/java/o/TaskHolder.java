package o;

/**
 * Each holder owns one ResultSource, created with the holder and never replaced.
 */
public final class TaskHolder<TResult>
{
  public final ResultSource<TResult> source;
  
  public TaskHolder()
  {
    source = new ResultSource<>();
  }
}
