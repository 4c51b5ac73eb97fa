/*
 * Builds a shared two-element array of setSenderName values once, at class load.
 */
package o;

final class DefaultSenders {
    static final setSenderName[] DEFAULTS;
    
    static {
        DEFAULTS = new setSenderName[] {
            new getAllowHtmlEmail(setSenderName.write("")),
            new isEmailNotificationsEnabled(setSenderName.write(""))
        };
    }
}
