package o;

/** The name test of {@link PrefixNameFilter}: a file name starting with the prefix (any name when there is none). */
final class NameMatcher {
    private NameMatcher() {
    }

    static boolean matches(String prefix, String filename) {
        return filename != null && (prefix == null || filename.startsWith(prefix));
    }
}
