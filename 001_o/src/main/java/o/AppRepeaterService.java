package o;

import app.RepeatingForegroundActivityService;

/** Another name the callers use for {@link RepeatingForegroundActivityService} (extras RepeaterIdentifier, repeaterTask). */
public class AppRepeaterService extends RepeatingForegroundActivityService {
}
