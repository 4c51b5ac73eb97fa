package core;

/** Another name the callers use for {@link CosuAppFilter#isCosuAllowedApp}. */
public final class CosuApps {

    public static boolean isCosuApp(String packageName) {
        return CosuAppFilter.isCosuAllowedApp(packageName);
    }
}
