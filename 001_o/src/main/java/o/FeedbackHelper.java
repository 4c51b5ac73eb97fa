package o;

/** What is left of a removed log call: playFeedback() does nothing. */
public class FeedbackHelper {

    public static void playFeedback() {
    }
}
