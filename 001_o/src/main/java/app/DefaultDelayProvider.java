/*
 * Chooses, once when the class is loaded, which DelayScheduler handles delays. getDefaultDelay
 * returns that fixed choice.
 */
package app;

@ClassInfo
public final class DefaultDelayProvider {

    private static final DelayScheduler defaultDelay;

    static {
        // The main dispatcher is used for delays only when opted in and actually available
        String mainDelayProperty =
        SystemProps.get("kotlinx.coroutines.main.delay");
        // parseBoolean gives false for null or for any text other than "true" (in any letter
        // case), so an unset property selects DefaultDelayExecutor.
        if (!Boolean.parseBoolean(mainDelayProperty)) {
            defaultDelay = DefaultDelayExecutor.INSTANCE;
        } else {
            MainDispatcher mainDispatcher = MainDispatchers.getMain();
            defaultDelay = mainDispatcher.getActual() instanceof MissingMainDispatcher ?
            DefaultDelayExecutor.INSTANCE :
            mainDispatcher instanceof DelayScheduler ?
            (DelayScheduler) mainDispatcher :
            DefaultDelayExecutor.INSTANCE;
        }
    }

    public static DelayScheduler getDefaultDelay() {
        return defaultDelay;
    }
}
