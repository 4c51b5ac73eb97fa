/*
 * A StringResult whose text comes from a Callable each time getText runs, with no stored text
 * given to the base; any exception the callable throws is rethrown wrapped in a RuntimeException.
 */
package o;

import java.util.concurrent.Callable;

final class CallableString extends StringResult {
    private final Callable<String> callable;

    CallableString(Callable<String> callable) {
        super(false, null, null);
        this.callable = callable;

    }

    @Override
    final String getText() {
        try {

            return this.callable.call();
        } catch (Exception exception) {
            throw new RuntimeException(exception);


        }

    }

}
