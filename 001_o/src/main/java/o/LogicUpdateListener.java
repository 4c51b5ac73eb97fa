package o;

/** Callback of {@link LogicFetcher}: the logic settings were updated, or stay as stored. */
public interface LogicUpdateListener {

    void onLogicUnchanged();

    void onLogicUpdated();
}
