package androidx.coordinatorlayout;

import com.android.volley.toolbox.HttpHeaderParser;

import java.util.Map;

/**
 * Header helper the HTTP code calls under this name: the charset named by the Content-Type
 * header (Volley's HttpHeaderParser.parseCharset).
 */
public final class R {
    private R() {
    }

    public static String read(Map<String, String> headers, String defaultCharset) {
        return HttpHeaderParser.parseCharset(headers, defaultCharset);
    }
}
