/*
 * Reentrant lock subclass that adds no behavior of its own.
 */
package o;

import java.util.concurrent.locks.ReentrantLock;

class ExtendedLock extends ReentrantLock {
}
