package o;

/** Gives one string value, such as the Unity editor version a Crashlytics report carries. */
public interface StringProvider {
    String getValue();
}
