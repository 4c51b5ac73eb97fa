package agent;

/** Left from removed logging. */
public class StateUpdater {

    public static void update() {
    }
}
