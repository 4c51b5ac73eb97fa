package report;

import app.SourceController;
import common.InputSource;
import o.ContextProvider;
import o.Result;

/** The TV's current input source, null when the board can't tell. */
public final class InputSourceProvider {
    private InputSourceProvider() {
    }

    public static InputSource getCurrentInputSource() {
        Result<InputSource> current = new SourceController(ContextProvider.get()).currentSource();
        return current instanceof Result.Success ? current.value : null;
    }
}
