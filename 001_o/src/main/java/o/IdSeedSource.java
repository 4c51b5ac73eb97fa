package o;

/**
 * Gives IdGenerator the installation's seed (its install id).
 */
public interface IdSeedSource {
    String getSeed();
}
