package agent;

import o.GlobalProxy;

/** Builds the report object of a full update, already holding the device fields. */
public final class OptimizedWebServiceActionFactory {

    public static OptimizedWebServiceAction create() {
        return new GlobalProxy();
    }
}
