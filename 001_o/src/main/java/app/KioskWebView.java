package app;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** The web view of the web lock screen (layout web_lock), declared by class name in the layout. */
public class KioskWebView extends WebView {

    public KioskWebView(Context context) {
        super(context);
    }

    public KioskWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KioskWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
