/*
 * Supplies a value by passing the stored FirebaseApp and Context to FirebaseApp.write on each get
 * call.
 */
package o;

import android.content.Context;

import com.google.firebase.FirebaseApp;

@PreserveClass
public final class FirebaseContextProvider implements ValueProvider {
    private FirebaseApp app;
    private Context context;

    /**
     * Leaves both fields null, so get passes nulls.
     */
    public FirebaseContextProvider() {
    }

    public FirebaseContextProvider(FirebaseApp firebaseApp, Context context) {
        this.app = firebaseApp;
        this.context = context;
    }

    @Override
    public final Object get() {
        return FirebaseApp.write(this.app, this.context);
    }
}
