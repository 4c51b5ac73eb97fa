package report;

import java.util.function.Function;

import o.StringValue;

/** Maps a language tag of the device to its report value. */
public final class LanguageName implements Function<Object, Object> {
    public static final LanguageName INSTANCE = new LanguageName();

    private LanguageName() {
    }

    @Override
    public Object apply(Object language) {
        return new StringValue(String.valueOf(language));
    }
}
