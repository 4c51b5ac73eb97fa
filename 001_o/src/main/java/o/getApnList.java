/*
 * Builds the "hardwareLogs" entry for startNFC from a Result that it gets through
 * enableTimaKeystore.
 */
package o;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONObject;

public final class getApnList extends startNFC {

    public getApnList() {
        super("hardwareLogs", new allowCopyContactToSim(hardwareLogs()));
    }

    /**
     * An Empty result gives a new empty object, and a Value is cast, passed to read and returned
     * as the same object. Any other subtype throws.
     */
    private static JSONObject hardwareLogs() {
        final Result result = enableTimaKeystore.MediaDescriptionCompat().IconCompatParcelizer();
        final JSONObject jsonObject;
        if (result instanceof Result.Empty) {
            jsonObject = new JSONObject();
        } else if (result instanceof Result.Value) {
            final JSONObject jsonObject1 = (JSONObject) result.value;
            OSEvent$SplicingInitMarginDataChanged.read(jsonObject1);
            jsonObject = jsonObject1;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return jsonObject;
    }
}
