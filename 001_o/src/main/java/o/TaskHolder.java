package o;

/**
 * Each holder owns one SettableResult, created with the holder and never replaced.
 */
public final class TaskHolder<TResult>
{
  public final SettableResult<TResult> source;
  
  public TaskHolder()
  {
    source = new SettableResult<>();
  }
}
