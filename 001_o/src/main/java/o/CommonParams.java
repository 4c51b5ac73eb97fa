package o;

import java.util.HashMap;

/** Another name the callers use for {@link RequestParams}. */
public class CommonParams extends RequestParams {

    public static void apply(HashMap<String, String> params) {
        addCommon(params);
    }
}
