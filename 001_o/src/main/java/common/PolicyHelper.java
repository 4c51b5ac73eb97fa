package common;

/** Another name the callers use for {@link o.PolicyHelper}. */
public class PolicyHelper extends o.PolicyHelper {
}
