/*
 * Holds a view and a map of captured values keyed by string, plus a package-private list of
 * transitions. Equality needs the same view instance and equal maps. The hash combines the view's
 * hash with the map's hash. toString builds a multi-line dump from the hex hash, the view and each
 * entry.
 */
package agent;

import android.transition.Transition;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class TransitionValues {
    public final Map<String, Object> values = new HashMap();
    final ArrayList<Transition> targetedTransitions = new ArrayList();
    public View view;

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof TransitionValues)) {
            return false;
        }
        TransitionValues transitionValues = (TransitionValues) obj;
        // The view is compared by identity and values by Map.equals; targetedTransitions plays no
        // part in equality.
        return this.view == transitionValues.view && this.values.equals(transitionValues.values);
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException while view is null, and toString fails the same way because
        // it calls hashCode.
        return (this.view.hashCode() * 31) + this.values.hashCode();
    }

    @Override
    public final String toString() {
        String text = "";
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(text);
        stringBuilder.append("TransitionValues@");
        stringBuilder.append(Integer.toHexString(hashCode()));
        stringBuilder.append(":\n");
        text = stringBuilder.toString();
        stringBuilder = new StringBuilder();
        stringBuilder.append(text);
        stringBuilder.append("    view = ");
        stringBuilder.append(this.view);
        stringBuilder.append("\n");
        text = stringBuilder.toString();
        stringBuilder = new StringBuilder();
        stringBuilder.append(text);
        // No newline follows "values:", so the first entry joins that line. With the single entry
        // a=1, the output ends "    values:    a: 1\n".
        stringBuilder.append("    values:");
        text = stringBuilder.toString();
        // Entries appear in HashMap iteration order, which is not the insertion order.
        Iterator it = this.values.keySet().iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            StringBuilder entryBuilder = new StringBuilder();
            entryBuilder.append(text);
            entryBuilder.append("    ");
            entryBuilder.append(key);
            entryBuilder.append(": ");
            entryBuilder.append(this.values.get(key));
            entryBuilder.append("\n");
            text = entryBuilder.toString();
        }
        return text;
    }
}
