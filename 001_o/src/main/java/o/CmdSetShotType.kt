/*
 * Builds a Handler on a given looper whose messages are posted as asynchronous where the API level
 * allows it, falling back to a plain Handler otherwise. The object's initializer does this once
 * for the main looper.
 */
package o

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

object CmdSetShotType {
    @Volatile
    private var choreographer: Choreographer? = null
    init {
        // Wraps a main-looper handler; any failure while creating it is swallowed.
        runCatching {
            HandlerWrapper(createAsyncHandler(Looper.getMainLooper()))
        }.getOrNull()
    }

    // Creates a handler that skips vsync barriers where the platform allows it.
    @JvmStatic
    fun createAsyncHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= 16) {
            // From API 28, the public static createAsync(Looper) is found by reflection and
            // invoked with a null receiver. Exceptions on this path are not caught here.
            if (Build.VERSION.SDK_INT >= 28) {
                val invoke = Handler::class.java.getDeclaredMethod(
                    "createAsync",
                    Looper::class.java
                ).invoke(null, looper)
                return invoke as Handler
            }
            try {
                val declaredConstructor: Constructor<Handler> =
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                // The null callback leaves dispatch to handleMessage, and true is the async flag
                // of this non-public constructor.
                return declaredConstructor.newInstance(
                    looper,
                    null,
                    true
                )
            } catch (unused: NoSuchMethodException) {
                return Handler(looper)
            }
        } else {
            return Handler(looper)
        }
    }
}
