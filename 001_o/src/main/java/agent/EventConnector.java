/*
 * A contract for registering a Callback under an origin, which returns a Registration handle, and
 * for logging named events with Bundle parameters.
 */
package agent;

import android.os.Bundle;

public interface EventConnector
{
    Registration register(final String origin, final Callback callback);
    
    void logEvent(final String origin, final String name, final Bundle params);
    
    public interface Registration
    {
    }
    
    public interface Callback
    {
        void onEvent(final int id, final Bundle extras);
    }
}
