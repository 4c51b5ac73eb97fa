/*
 * Holds a sound and a state per kind. Every sound field starts as one shared silentSound and every
 * state field as one shared silentState until reassigned.
 */
package o;

public final class ToastSoundConfig {
    private static final ToastSound silentSound = new ToastSound();

    ToastSound ringtone = silentSound;

    ToastSound notification = silentSound;

    ToastSound alarm = silentSound;

    ToastSound ringback = silentSound;

    private static final ToastSoundState silentState = new ToastSoundState();

    public ToastSoundState defaultState = silentState;

    ToastSoundState pressedState = silentState;

    ToastSoundState focusedState = silentState;

    ToastSoundState disabledState = silentState;
}
