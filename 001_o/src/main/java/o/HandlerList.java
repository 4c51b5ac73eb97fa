package o;

/** The list of completion handlers of a job (the coroutine library's {@code NodeList}). */
public class HandlerList extends ListHead {
}
