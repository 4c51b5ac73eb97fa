package agent;

/** The board kinds whose password handling differs (the TV boards are Ktc). */
public enum DeviceType {
    Ktc, Other
}
