/*
 * Wraps a configuration service and a delay so that the static ConfigurationService.execute call
 * can be handed to anything that runs a plain Runnable.
 */
package agent;

final class ConfigurationRunnable implements Runnable {

    private final ConfigurationService configuration;
    private final long delay;

    ConfigurationRunnable(final ConfigurationService configuration, final long delay) {
        this.configuration = configuration;
        this.delay = delay;
    }

    @Override public final void run() {
        ConfigurationService.execute(this.configuration, delay);
    }
}
