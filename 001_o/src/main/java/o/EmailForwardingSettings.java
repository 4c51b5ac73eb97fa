package o;

/** The e-mail forwarding settings that {@link AccountChecker#check} is given. */
public class EmailForwardingSettings {
    public boolean allowed;
}
