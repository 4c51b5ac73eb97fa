package app;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The measurement service as its client calls it. The service may live in another process, so
 * every call can fail with RemoteException. A service in the client's own process hands itself out
 * from its binder's queryLocalInterface under {@link #DESCRIPTOR}.
 */
public interface RemoteService extends IInterface {
    String DESCRIPTOR = RemoteService.class.getName();

    void resetData(RequestContext context) throws RemoteException;

    void sendConsentSettings(RequestContext context) throws RemoteException;

    void sendMeasurementEnabled(RequestContext context) throws RemoteException;

    void sendEvent(EventPayload event, RequestContext context) throws RemoteException;

    void sendNamedEvent(EventPayload event, String eventName, String callerTag) throws RemoteException;

    /** The parameters the service adds to each later event of the app. */
    void setDefaultEventParameters(Bundle params, RequestContext context) throws RemoteException;

    void sendCurrentScreen(long screenId, String screenName, String screenClass, String packageName) throws RemoteException;
}
