/*
 * Read contract that returns a mode, an enabled flag, a timestamp or a state for a policy key, and
 * a value for a value key.
 */
package app;

public interface SecurityPolicyUpdater {
    int getMode(PolicyKey policyKey);
    boolean isEnabled(PolicyKey policyKey);
    long getTimestamp(PolicyKey policyKey);
    PolicyState getState(PolicyKey policyKey);
    Object getValue(ValueKey valueKey);
}
