/*
 * Thin tracing helpers over android.os.Trace: beginSection and endSection call the platform
 * methods on API 18 and above and do nothing on older versions.
 */
package o;

import android.os.Build;
import android.os.Trace;

import java.lang.reflect.Method;

@Deprecated
public final class TraceCompat {
    private static long traceTagApp;

    private static Method isTagEnabledMethod;

    private static Method asyncTraceBeginMethod;

    private static Method asyncTraceEndMethod;

    private static Method traceCounterMethod;

    static {
        // On API 18 to 28, the TRACE_TAG_APP field and the async and counter methods of Trace are
        // looked up by reflection. Any failure is swallowed, which leaves the fields at null or
        // zero.
        if (Build.VERSION.SDK_INT >= 18 && Build.VERSION.SDK_INT < 29) {
            try {

                traceTagApp = Trace.class.getField("TRACE_TAG_APP").getLong((Object)null);
                isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", new Class[] { long.class });
                asyncTraceBeginMethod = Trace.class.getMethod("asyncTraceBegin", new Class[] { long.class, String.class, int.class });
                asyncTraceEndMethod = Trace.class.getMethod("asyncTraceEnd", new Class[] { long.class, String.class, int.class });
                traceCounterMethod = Trace.class.getMethod("traceCounter", new Class[] { long.class, String.class, int.class });
            } catch (Exception exception) {
            }
        }


    }

    public static void beginSection(String s) {
        if (Build.VERSION.SDK_INT >= 18)
           Trace.beginSection(s);

           }

    public static void endSection() {

        // Ends the most recent beginSection on the same thread, so every call must pair with an
        // earlier beginSection there.
        if (Build.VERSION.SDK_INT >= 18) { Trace.endSection(); }
  }

}
