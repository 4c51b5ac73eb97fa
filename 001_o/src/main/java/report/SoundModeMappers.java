package report;

import java.util.function.Function;

/** The report's sound-mode list mappers. */
public final class SoundModeMappers {
    private SoundModeMappers() {
    }

    /** Maps one sound mode of the list to its name. */
    public static final class FormatSoundMode implements Function<Object, Object> {
        private final Formatter formatter;

        public FormatSoundMode(Formatter formatter) {
            this.formatter = formatter;
        }

        @Override
        public Object apply(Object item) {
            return Formatter.formatSoundMode((SoundModeData) item);
        }
    }
}
