package o;

import android.content.Context;
import android.util.AttributeSet;

/** The setup layout of the activation-code screen (see {@link SetupLayout}). */
public class ScanStatusView extends SetupLayout {

    public ScanStatusView(Context context) {
        super(context);
    }

    public ScanStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
