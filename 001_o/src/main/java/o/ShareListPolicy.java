package o;

/**
 * Policy type that also exposes its fast encryption state.
 */
public interface ShareListPolicy extends PolicyBase, PolicyExtension, Comparable
{
    FastEncryptionState fastEncryption();
}
