package app;

/**
 * The pipeline a {@link SplitTask} works for (the bundled stream library's pipeline helper): the
 * root task is given it and every child task inherits it from its parent, so the leaves all run
 * the same pipeline stages over their part of the source.
 */
public interface TaskContext {
}
