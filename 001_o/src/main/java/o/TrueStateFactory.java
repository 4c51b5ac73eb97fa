package o;

// Ignores its input and yields a result already completed with true.
final class TrueStateFactory implements ResultMapper {
    TrueStateFactory() {
    }

    @Override
    public final AsyncResult map(Object obj) {
        // A fresh result is made per call, so callers never share one instance.
        SettableResult result = new SettableResult();
        result.setResult(Boolean.TRUE);
        return result;
    }
}
