package o;

import android.content.Context;

import com.google.firebase.FirebaseApp;

/**
 * Builds the component from the {@link FirebaseApp}, the {@link Context} and the {@link ComponentDependency}
 * taken from the container.
 */
public final class FirebaseAppContextProvider implements DeviceSecurityPolicy {

    /**
     * Shared instance; the private constructor keeps it the only one, and it holds no state.
     */
    public static final DeviceSecurityPolicy INSTANCE = new FirebaseAppContextProvider();

    @Override
    public Object create(DependencyContainer container) {
        // Pulls all three inputs from the container on every call.
        return ContextComponents.write(container.get(FirebaseApp.class),
                container.get(Context.class),
                container.get(ComponentDependency.class)
        );
    }

    private FirebaseAppContextProvider() {}
}
