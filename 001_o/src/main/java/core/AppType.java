package core;

/** Another name the screen-sharing service uses for the agent editions ({@link o.AppVariant}). */
public final class AppType {
    public static final o.AppVariant Agent = o.AppVariant.Agent;

    private AppType() {
    }
}
