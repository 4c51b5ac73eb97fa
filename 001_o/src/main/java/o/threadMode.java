package o;

/** Base of the sequence helpers (o.Callback); it adds nothing of its own. */
public class threadMode {
}
