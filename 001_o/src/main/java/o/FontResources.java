package o;

/** What a font resource's XML declares (androidx's font-resource parser entries). */
public final class FontResources {
    private FontResources() {
    }

    /** A font family made of font files in the app's resources. */
    public static final class FamilyEntry {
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
}
