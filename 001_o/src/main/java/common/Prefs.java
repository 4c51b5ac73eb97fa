package common;

/** Another name the callers use for {@link o.Prefs}. */
public class Prefs extends o.Prefs {
}
