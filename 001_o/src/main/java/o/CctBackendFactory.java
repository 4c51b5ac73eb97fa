/*
 * A TransitionSet that fades views out, animates bounds changes, then fades views in, one after
 * another; both constructors, including the XML one, add these three.
 */
package o;

import android.content.Context;
import android.transition.ChangeBounds;
import android.transition.Fade;
import android.transition.TransitionSet;
import android.util.AttributeSet;

public final class CctBackendFactory extends TransitionSet {
    public CctBackendFactory() {
        onRequestStartEvent();
    }

    public CctBackendFactory(Context context, AttributeSet attrs) {
        super(context, attrs);
        onRequestStartEvent();
    }

    private void onRequestStartEvent() {
        // Sequential ordering makes ChangeBounds start only after the fade-out ends.
        setOrdering(ORDERING_SEQUENTIAL);
        addTransition(new Fade(Fade.OUT)).addTransition(new ChangeBounds()).addTransition(new Fade(Fade.IN));
    }
}
