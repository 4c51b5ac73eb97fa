/*
 * Mutable int box, plus a static read of a stored flag.
 */
package o;

import kotlin.NoWhenBranchMatchedException;

@ClassMetadata
public class ValueHolder {
    public int value;

    public ValueHolder() {
    }

    public ValueHolder(int value) {
        this.value = value;
    }

    public static Boolean getStoredFlag() {
        Outcome outcome = SettingsStore.getInstance().readFlag();
        Boolean flag;
        // An Error outcome yields null, a Success yields its value cast to Boolean, and any other
        // Outcome type throws NoWhenBranchMatchedException.
        if (outcome instanceof Outcome.Error) {
            flag = null;
        } else {
            if (!(outcome instanceof Outcome.Success)) {
                throw new NoWhenBranchMatchedException();
            }

            flag = (Boolean) outcome.value;
        }

        return flag;
    }
}
