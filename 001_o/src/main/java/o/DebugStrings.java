/*
 * Builds short labels for objects and events in debug output, using the identity hash so an
 * overridden hashCode does not change the label.
 */
package o;

import agent.Outcome;

@ClassMetadata
public final class DebugStrings {
    /**
     * Example: an identity hash of 255 gives "ff".
     */
    public static final String identityHex(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }

    public static final String describe(OSEvent<?> oSEvent) {
        String text;
        // CmdGetBoardSN events use their own toString alone; other events get "text@hex", built
        // inside Outcome so that a toString that throws is caught.
        if (oSEvent instanceof CmdGetBoardSN) {
            text = oSEvent.toString();
        } else {
            Object outcome;
            try {
                outcome = Outcome.wrap(new StringBuilder().append(oSEvent).append('@')
                        .append(Integer.toHexString(System.identityHashCode(oSEvent))).toString());
            } catch (Throwable e) {
                outcome = Outcome.wrap(new Outcome.Failure(e));
            }
            // A failed toString() falls back to the class name with the identity hash
            text = (String) (Outcome.failureOf(outcome) != null
                    ? new StringBuilder().append((Object) oSEvent.getClass().getName()).append('@')
                    .append(Integer.toHexString(System.identityHashCode(oSEvent))).toString() : outcome);
        }
        return text;
    }

    public static final String simpleName(Object obj) {
        // A null argument throws NullPointerException.
        return obj.getClass().getSimpleName();
    }
}
