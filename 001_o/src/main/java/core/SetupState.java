package core;

/** What is left of a removed call made once the requirements are met: markComplete() does nothing. */
public class SetupState {

    public static void markComplete() {
    }
}
