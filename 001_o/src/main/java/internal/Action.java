package internal;

/** One action that an {@link ActionTask} performs. */
interface Action {
    void perform();
}
