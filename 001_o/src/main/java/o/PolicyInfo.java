package o;

/** The policy that a {@link VpnPolicyBuilderBase} carries. */
public class PolicyInfo {
}
