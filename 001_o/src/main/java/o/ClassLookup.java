package o;

import common.MenuProvider;

/**
 * Reports whether a message class is supported and looks up its message info.
 */
public interface ClassLookup {
    boolean isSupported(Class<?> type);

    MenuProvider messageInfoFor(Class<?> type);
}
