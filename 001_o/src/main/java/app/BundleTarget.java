package app;

/** A target that a {@link BundleHandler} hands a bundle to, named by its component. */
final class BundleTarget {
    final String component;

    BundleTarget(String component) {
        this.component = component;
    }
}
