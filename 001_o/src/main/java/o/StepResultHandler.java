package o;

import android.content.Context;

/** Another name the callers use for {@link PayloadProcessor}: applies a check-in response. */
public class StepResultHandler extends PayloadProcessor {

    public StepResultHandler(String response, Context context) {
        super(response, context);
    }
}
