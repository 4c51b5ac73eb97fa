package o;

import android.animation.TypeEvaluator;
import android.util.Property;

/**
 * A view that can be shown by a circular reveal: it keeps the circle it currently shows and is
 * told when a reveal starts and ends (see {@link DpcHelper#createRevealAnimator}).
 */
public interface RevealView {

    void onRevealStart();

    void onRevealEnd();

    RevealInfo getRevealInfo();

    void setRevealInfo(RevealInfo revealInfo);

    /** The circle shown: its centre and radius in pixels. */
    final class RevealInfo {
        public float centerX;
        public float centerY;
        public float radius;

        public RevealInfo(float centerX, float centerY, float radius) {
            this.centerX = centerX;
            this.centerY = centerY;
            this.radius = radius;
        }
    }

    /** The reveal circle as an animatable property of the view. */
    final class RevealProperty extends Property<RevealView, RevealInfo> {
        public static final Property<RevealView, RevealInfo> CIRCULAR_REVEAL = new RevealProperty("circularReveal");

        private RevealProperty(String name) {
            super(RevealInfo.class, name);
        }

        @Override
        public RevealInfo get(RevealView view) {
            return view.getRevealInfo();
        }

        @Override
        public void set(RevealView view, RevealInfo value) {
            view.setRevealInfo(value);
        }
    }

    /** Moves centre and radius in a straight line from one circle to the other. */
    final class RevealEvaluator implements TypeEvaluator<RevealInfo> {
        public static final TypeEvaluator<RevealInfo> CIRCULAR_REVEAL = new RevealEvaluator();

        private RevealEvaluator() {
        }

        @Override
        public RevealInfo evaluate(float fraction, RevealInfo start, RevealInfo end) {
            return new RevealInfo(start.centerX + fraction * (end.centerX - start.centerX),
                    start.centerY + fraction * (end.centerY - start.centerY),
                    start.radius + fraction * (end.radius - start.radius));
        }
    }
}
