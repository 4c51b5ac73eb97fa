package o;

/** Left from removed logging. */
public class PayloadHooks {

    public static void onItemProcessed() {
    }
}
