/*
 * Two-method listener: an event with a long and an int code, and a message with two strings and a
 * flag.
 */
package agent;

public interface Callback {
    void onEvent(long value, int code);

    void onMessage(String first, String second, boolean flag);
}
