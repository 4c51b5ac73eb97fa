package o;

/** Another name the callers use for {@link ColorHelper}. */
public class ResourceHelper extends ColorHelper {
}
