/*
 * Declares one method that takes an untyped device object and a wait time in milliseconds.
 */
package app;

public interface DeviceWaiter {

        void waitFor(Object device, long milliToWait);

}
