package internal;

/** The owner that tasks are run for; it counts the tasks made for it. */
class TaskOwner {
    int taskCount;
}
