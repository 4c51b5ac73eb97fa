package o;

/** Told once whether a report reached the server (DiagnosticsReporter). */
public interface ResultCallback {
    void onResult(boolean success);
}
