package o;

/** What {@link EmailService#getResult()} answers: a code and a message. */
public class ServiceResult {
    public int code;
    public String message;
}
