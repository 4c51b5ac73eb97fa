package o;

/**
 * The Android device and app details a ClientInfo carries.
 */
public abstract class AndroidClientInfo {
}
