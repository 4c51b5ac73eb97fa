package app;

import android.content.Context;

import common.InputSource;

import java.lang.reflect.Method;

import o.ContextProvider;

/**
 * The panel's current input source, read through the TV source controller (app.SourceController,
 * Kotlin) by name, as o.DenyHolder does; null when it can't be read.
 */
public final class ActiveVideoInput {

    private ActiveVideoInput() {
    }

    public static InputSource current() {
        try {
            Object controller = Class.forName("app.SourceController").getConstructor(Context.class)
                    .newInstance(ContextProvider.getContext());
            for (Method method : controller.getClass().getMethods()) {
                // A Kotlin function returning kotlin.Result has a mangled name ("currentSource-…").
                if (method.getParameterTypes().length == 0 && (method.getName().equals("currentSource")
                        || method.getName().startsWith("currentSource-"))) {
                    Object result = method.invoke(controller);
                    Object source = result instanceof Enum ? result
                            : result.getClass().getMethod("getValue").invoke(result);
                    return source instanceof Enum ? InputSource.valueOf(((Enum<?>) source).name()) : null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
