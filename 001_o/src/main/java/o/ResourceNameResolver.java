package o;

import android.content.Context;
import android.content.res.Resources;

/**
 * Reads a string resource by its name (the library's string-resource value reader): the name is
 * looked up among the app's string resources, and a name that no resource has gives null.
 */
public final class ResourceNameResolver {
    private final Resources resources;
    private final String resourcePackage;

    public ResourceNameResolver(Context context) {
        androidx.appcompat.R.RemoteActionCompatParcelizer(context);
        this.resources = context.getResources();
        this.resourcePackage = context.getPackageName();
    }

    public String resolve(String name) {
        int id = resources.getIdentifier(name, "string", resourcePackage);
        if (id == 0) {
            return null;
        }
        return resources.getString(id);
    }
}
