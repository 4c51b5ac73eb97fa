package o;

public final class RefreshingResultListener implements ResultListener {
    @Override
    public final void onResult(Result result) {
        // The result's content is ignored; each delivery just triggers a refresh.
        Refresher.refresh();
    }
}
