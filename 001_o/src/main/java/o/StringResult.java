package o;

/** A text result: {@link CallableString} computes its text on demand. */
abstract class StringResult {
    final boolean valid;
    final String text;
    final Throwable error;

    StringResult(boolean valid, String text, Throwable error) {
        this.valid = valid;
        this.text = text;
        this.error = error;
    }

    String getText() {
        return text;
    }
}
