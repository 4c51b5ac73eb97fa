package o;

/** Callback of {@link LogicProfileUpdater}: the logic settings were fetched and stored, or not. */
public interface UpdateCallback {

    void onUpdated();

    void onFailed();
}
