/*
 * Abstract time source; subclasses supply the value through getTime.
 */
package o;

public abstract class NtpInfo {
    public abstract long getTime();
}
