package o;

import android.content.Context;

/**
 * A policy known by its key only ({@link NamedPolicy}): apply and remove answer the restriction
 * queue as done, reset as failed; its reports go through {@link core.Policy}'s shared body.
 */
public interface Policy extends core.Policy {

    void reset(Context context);

    void reportStatus(Context context, boolean flag, String message);

    @Override
    default void report(Context context, boolean failed, String message) {
        reportStatus(context, failed, message);
    }

    @Override
    default void verify(Context context) {
        reportStatus(context, false, null);
    }
}
