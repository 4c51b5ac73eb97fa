/*
 * A generic interface whose only member returns an iterator.
 */
package o;

import java.util.Iterator;

@InternalApi
public interface OnEventOfOS<T> {
    Iterator<T> iterator();
}
