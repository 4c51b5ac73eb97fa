package o;

import android.content.Context;
import android.util.AttributeSet;

public final class CctBackendFactory extends setShouldSkipGmsCoreVersionCheck {
    public CctBackendFactory() {
        onRequestStartEvent();
    }

    public CctBackendFactory(Context context, AttributeSet attrs) {
        super(context, attrs);
        onRequestStartEvent();
    }

    /**
     * Both constructors call this, so an instance is set up the same way whichever constructor is
     * used.
     */
    private void onRequestStartEvent() {
        write(1);
        read(new TimeoutError(2)).read(new VolleyError()).read(new TimeoutError(1));
    }
}
