/*
 * Combines several MessageInfoFactory instances into one, searching them in constructor order. A
 * type is supported if any member supports it, and messageInfoFor delegates to the first member
 * that does, so earlier factories win for overlapping types. With no match, or no members at all,
 * it throws UnsupportedOperationException naming the type.
 */
package app;

import common.MenuProvider;

final class CompositeWhiteList implements MessageInfoFactory {
    private MessageInfoFactory[] lists;

    CompositeWhiteList(MessageInfoFactory... whiteLists) {
        this.lists = whiteLists;
    }

    @Override
    public final boolean isSupported(Class<?> messageType) {
        for (MessageInfoFactory whiteList : this.lists) {
            if (whiteList.isSupported(messageType)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final MenuProvider messageInfoFor(Class<?> messageType) {
        for (MessageInfoFactory whiteList : this.lists) {
            if (whiteList.isSupported(messageType)) {
                return whiteList.messageInfoFor(messageType);
            }
        }
        String valueOf = String.valueOf(messageType.getName());
        throw new UnsupportedOperationException(valueOf.length() != 0 ? "No factory is available for message type: ".concat(valueOf) : new String("No factory is available for message type: "));
    }
}
