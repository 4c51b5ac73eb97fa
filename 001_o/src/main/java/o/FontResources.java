package o;

import androidx.core.provider.FontRequest;

/** What a font resource's XML declares (androidx's font-resource parser entries). */
public final class FontResources {
    private FontResources() {
    }

    /** A font family as a font resource declares it: its font files or a font provider request. */
    public interface ResourceEntry {
    }

    /** A font family made of font files in the app's resources. */
    public static final class FamilyEntry implements ResourceEntry {
        private final FileEntry[] entries;

        public FamilyEntry(FileEntry[] entries) {
            this.entries = entries;
        }

        public FileEntry[] getEntries() {
            return entries;
        }
    }

    /** One font file of a family: its resource, its path, weight (100-900) and style. */
    public static final class FileEntry {
        private final String path;
        private final int weight;
        private final boolean italic;
        private final int resourceId;

        public FileEntry(String path, int weight, boolean italic, int resourceId) {
            this.path = path;
            this.weight = weight;
            this.italic = italic;
            this.resourceId = resourceId;
        }

        public String getPath() {
            return path;
        }

        public int getWeight() {
            return weight;
        }

        public boolean isItalic() {
            return italic;
        }

        public int getResourceId() {
            return resourceId;
        }
    }

    /**
     * A downloadable font family: the request to the font provider, the fetch strategy (0 waits
     * for the font, 1 loads it in the background), the wait in milliseconds (-1 for the default)
     * and the name of an installed family that is tried before the provider.
     */
    public static final class ProviderEntry implements ResourceEntry {
        private final FontRequest request;
        private final int strategy;
        private final int timeout;
        private final String name;

        public ProviderEntry(FontRequest request, int strategy, int timeout, String name) {
            this.request = request;
            this.strategy = strategy;
            this.timeout = timeout;
            this.name = name;
        }

        public String getName() {
            return name;
        }

        /** The provider request whose answer holds the family's font files. */
        public FontRequest getFiles() {
            return request;
        }

        /** The fetch strategy: 0 waits for the provider's answer. */
        public int getResultCode() {
            return strategy;
        }

        public int getTimeout() {
            return timeout;
        }
    }
}
