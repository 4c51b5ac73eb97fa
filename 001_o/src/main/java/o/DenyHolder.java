package o;

import common.InputSource;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * The panel's input source: reads the current one and sets one back. The work is done by the TV
 * source controller (app.SourceController, Kotlin), reached by name so that this class does not
 * depend on the TV layer being built; without it both calls do nothing.
 */
public final class DenyHolder {
    private static final String SOURCE_CONTROLLER = "app.SourceController";

    /** The current source, or null when it can't be read. */
    public static final class State {
        public final Object value;

        State(Object value) {
            this.value = value;
        }
    }

    private final Context context;

    public DenyHolder(Context context) {
        this.context = context;
    }

    public State getCurrentState() {
        try {
            Object controller = controller();
            Object result = controller.getClass().getMethod("currentSource").invoke(controller);
            Object source = result.getClass().getMethod("getValue").invoke(result);
            if (source instanceof Enum) {
                return new State(InputSource.valueOf(((Enum<?>) source).name()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new State(null);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void restore(InputSource source) {
        if (source == null) {
            return;
        }
        try {
            Object controller = controller();
            for (Method method : controller.getClass().getMethods()) {
                if (method.getName().equals("setInputSource") && method.getParameterTypes().length == 1
                        && method.getParameterTypes()[0].isEnum()) {
                    Class enumType = method.getParameterTypes()[0];
                    method.invoke(controller, Enum.valueOf(enumType, source.name()));
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Object controller() throws Exception {
        return Class.forName(SOURCE_CONTROLLER).getConstructor(Context.class).newInstance(context);
    }
}
