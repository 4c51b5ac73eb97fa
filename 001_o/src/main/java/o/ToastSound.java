package o;

/** One sound setting of a {@link ToastSoundConfig}: a sound URI and volume; the default is silent. */
public final class ToastSound {
    public String uri;
    public float volume;
}
