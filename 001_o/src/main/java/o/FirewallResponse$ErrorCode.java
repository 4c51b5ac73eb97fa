package o;

/** The original (obfuscated) name of {@link DeviceState}, which some callers still use. */
public class FirewallResponse$ErrorCode extends DeviceState {
}
