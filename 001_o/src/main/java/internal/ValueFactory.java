/*
 * Supplies values of type T through create.
 */
package internal;

@o.ClassMetadata
public interface ValueFactory<T> {
   T create();
}
