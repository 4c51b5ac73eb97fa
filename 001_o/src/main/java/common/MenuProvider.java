/*
 * Supplies a default proto message and reports whether an alternate format is used.
 */
package common;

import o.ProtoMessage;

public interface MenuProvider {
    ProtoMessage getDefaultMessage();

    boolean usesAlternateFormat();
}
