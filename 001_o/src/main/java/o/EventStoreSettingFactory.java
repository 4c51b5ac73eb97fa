/*
 * Singleton factory whose get() calls the static EventStoreModule method again on every call and
 * returns its result.
 */
package o;

public final class EventStoreSettingFactory implements InstanceFactory {
    public static final EventStoreSettingFactory INSTANCE;

    static {
        INSTANCE = new EventStoreSettingFactory();
    }

    public final Object get() {
        return com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule.MediaBrowserCompat$CustomActionResultReceiver();
    }
}
