/*
 * MessageInfoFactory that supports no type; messageInfoFor always throws, so callers must check
 * isSupported first.
 */
package app;

import common.MenuProvider;

final class NoWhiteList implements MessageInfoFactory {
    @Override
    public final boolean isSupported(Class<?> messageType) {
        return false;
    }

    @Override
    public final MenuProvider messageInfoFor(Class<?> messageType) {
        throw new IllegalStateException("This should never be called.");
    }
}
