/*
 * Enumerates three PC status values, On, Off and NoPc, in declaration order.
 */
package app;

public enum PcStatus {

    On,


    Off,

    NoPc
}
