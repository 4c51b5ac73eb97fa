/*
 * A SeekBar that checks its context's theme when it is built and hands tick-mark drawing and
 * drawable-state updates to a SeekBarHelper.
 */
package o;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class ThemedSeekBar extends SeekBar {
    private final SeekBarHelper helper;

    public ThemedSeekBar(Context context) {
        this(context, null);
    }

    public ThemedSeekBar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, android.R.attr.seekBarStyle);
    }

    public ThemedSeekBar(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Every constructor ends up here, with seekBarStyle as the default style, so each instance
        // gets the theme check and a helper loaded from the same attributes.
        ThemeCheck.verify(getContext());
        this.helper = new SeekBarHelper(this);
        this.helper.loadFromAttributes(attributeSet, i);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        synchronized (this) {
            super.onDraw(canvas);
            // Tick marks are drawn after the bar, so they appear on top of it, and the lock on
            // this covers both drawing steps.
            this.helper.drawTickMarks(canvas);
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // The helper's drawables are refreshed after the bar's own, so both follow the same
        // pressed or focused state.
        this.helper.updateDrawableState();
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        this.helper.jumpDrawableToCurrentState();
    }
}
